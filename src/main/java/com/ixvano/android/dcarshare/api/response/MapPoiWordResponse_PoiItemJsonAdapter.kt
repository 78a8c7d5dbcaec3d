/*
 * Reads and writes MapPoiWordResponse.PoiItem JSON objects with Moshi, mapping the keys text,
 * point and addressText onto the text, point and address properties. One String adapter serves
 * both string fields, and a Point adapter handles the nested coordinates object. Keys may arrive
 * in any order and unknown keys are skipped. A null or absent value for any of the three throws.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * MapPoiWordResponse.PoiItem Json Adapter
 */
class MapPoiWordResponse_PoiItemJsonAdapter(moshi: Moshi) : JsonAdapter<MapPoiWordResponse.PoiItem>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and that number picks the when
     * branch. Reordering these names without changing the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "point", "addressText")

    /**
     * Shared by text and addressText, because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val pointAdapter: JsonAdapter<MapPoiWordResponse.Point> = moshi.adapter(MapPoiWordResponse.Point::class.java,
        emptySet(), "point")

    override fun fromJson(reader: JsonReader): MapPoiWordResponse.PoiItem {
        reader.beginObject()

        var text: String? = null
        var point: MapPoiWordResponse.Point? = null
        var address: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
                1 -> point = pointAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("point", "point", reader)
                // The JSON key addressText fills the address property, so each error names both:
                // the property address and the key addressText.
                2 -> address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "addressText", reader)
            }
        }
        reader.endObject()
        return MapPoiWordResponse.PoiItem(
            text  = text ?:
                throw Util.missingProperty("text", "text", reader),
            point = point ?:
                throw Util.missingProperty("point", "point", reader),
            address  = address ?:
                throw Util.missingProperty("address", "addressText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapPoiWordResponse.PoiItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("point")
        pointAdapter.toJson(writer, value_.point)
        // Writes address back under addressText, so output from this method can be read again by
        // fromJson.
        writer.name("addressText")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MapPoiWordResponse.PoiItem").append(')')
    }
}

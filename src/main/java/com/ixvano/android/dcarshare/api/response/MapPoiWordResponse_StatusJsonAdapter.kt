/*
 * Converts MapPoiWordResponse.Status to and from a JSON object holding code and text strings, with
 * one String adapter for both. Reading takes the keys in any order and skips any others. Both keys
 * must be present and non-null. Writing emits code and then text.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * MapPoiWordResponse.Status Json Adapter
 */
class MapPoiWordResponse_StatusJsonAdapter(moshi: Moshi) : JsonAdapter<MapPoiWordResponse.Status>() {
    /**
     * selectName returns 0 for code and 1 for text, and the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): MapPoiWordResponse.Status {
        reader.beginObject()

        var code: String? = null
        var text: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last code in the object
                // wins.
                0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
                1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        // Empty strings are accepted here; only a missing key fails this step.
        return MapPoiWordResponse.Status(
            code  = code ?:
                throw Util.missingProperty("code", "code", reader),
            text  = text ?:
                throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapPoiWordResponse.Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MapPoiWordResponse.Status").append(')')
    }
}

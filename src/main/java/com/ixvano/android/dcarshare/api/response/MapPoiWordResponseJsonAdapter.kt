/*
 * Converts MapPoiWordResponse to and from JSON with Moshi, passing the status value to a Status
 * adapter and the item array to a list adapter of PoiItem. Reading gathers both fields in any key
 * order and skips unknown keys. It throws if either field is null or absent. Writing emits status
 * and then item.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

/**
 * MapPoiWordResponse Json Adapter
 */
class MapPoiWordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MapPoiWordResponse>() {
    /**
     * The when branches below depend on this order: selectName returns 0 for status and 1 for
     * item.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "item")

    private val statusAdapter: JsonAdapter<MapPoiWordResponse.Status> = moshi.adapter(MapPoiWordResponse.Status::class.java,
        emptySet(), "status")

    /**
     * A List<PoiItem> parameterized type makes Moshi resolve a list adapter that hands each
     * element to the PoiItem adapter.
     */
    private val listOfPoiItemAdapter: JsonAdapter<List<MapPoiWordResponse.PoiItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        MapPoiWordResponse.PoiItem::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): MapPoiWordResponse {
        reader.beginObject()

        var status: MapPoiWordResponse.Status? = null
        var list: List<MapPoiWordResponse.PoiItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Here selectName returned -1, so the key is neither status nor item; its name
                    // and its whole value, even a nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = statusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
                1 -> list = listOfPoiItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("list", "item", reader)
            }
        }
        reader.endObject()
        // Each field stays null until its key is seen, so a body holding only status fails here
        // with missingProperty for list/item instead of building a partial object.
        return MapPoiWordResponse(
            status  = status ?:
                throw Util.missingProperty("status", "status", reader),
            list = list ?:
                throw Util.missingProperty("list", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapPoiWordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("item")
        listOfPoiItemAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MapPoiWordResponse").append(')')
    }
}

/*
 * Converts MapAddressResponse to and from a JSON object whose status sits under "status" and whose
 * list sits under "item". fromJson collects both values into nullable locals in whatever order
 * they arrive and skips other keys. It constructs the response only after the object closes.
 * toJson writes status before item. Nested values are handled by adapters taken from the Moshi
 * instance, so the Status and AddressItem rules apply inside.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class MapAddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapAddressResponse>() {
    /**
     * Index 1 is the JSON key "item", not the property name list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "item")

    private val statusAdapter: JsonAdapter<MapAddressResponse.Status> =
        moshi.adapter(MapAddressResponse.Status::class.java, emptySet(), "status")

    /**
     * The element type is built as List<AddressItem>, so each array element goes through the
     * AddressItem adapter.
     */
    private val listOfAddressItemAdapter: JsonAdapter<List<MapAddressResponse.AddressItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MapAddressResponse.AddressItem::class.java), emptySet(), "list")

    /**
     * 21 characters for "GeneratedJsonAdapter(", 18 for the type name and 1 for the parenthesis
     * give the capacity of 40.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MapAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MapAddressResponse {
        var status: MapAddressResponse.Status? = null
        var list: List<MapAddressResponse.AddressItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status =
                    statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // The error names both the property list and the JSON key item, so either can be
                // traced.
                1 -> list =
                    listOfAddressItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                        "item", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key must have appeared; an empty array is accepted and gives an empty list.
        return MapAddressResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            list = list ?: throw Util.missingProperty("list", "item", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapAddressResponse?) {
        // Null input is rejected; use nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("item")
        listOfAddressItemAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}

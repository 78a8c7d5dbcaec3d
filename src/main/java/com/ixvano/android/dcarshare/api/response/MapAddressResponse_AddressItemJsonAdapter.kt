/*
 * Converts MapAddressResponse.AddressItem to and from a JSON object holding a text string and a
 * nested point object. fromJson fills nullable locals as keys arrive and skips any others. It
 * builds the item only once the object closes, so both keys are required and neither may be null.
 * The point is read and written by the Point adapter obtained from Moshi.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class MapAddressResponse_AddressItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapAddressResponse.AddressItem>() {
    /**
     * Positions here give the indexes 0 and 1 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "point")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val pointAdapter: JsonAdapter<MapAddressResponse.Point> =
        moshi.adapter(MapAddressResponse.Point::class.java, emptySet(), "point")

    /**
     * 21 plus 30 characters for the type name plus 1 gives the capacity of 52.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MapAddressResponse.AddressItem").append(')')
    }

    override fun fromJson(reader: JsonReader): MapAddressResponse.AddressItem {
        var text: String? = null
        var point: MapAddressResponse.Point? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only null is rejected; an empty string is kept as is.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                1 -> point = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point",
                    "point", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"x"} with no point fails here with a missing point property.
        return MapAddressResponse.AddressItem(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            point = point ?: throw Util.missingProperty("point", "point", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapAddressResponse.AddressItem?) {
        // Null input is rejected; use nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("point")
        pointAdapter.toJson(writer, value_.point)
        writer.endObject()
    }
}

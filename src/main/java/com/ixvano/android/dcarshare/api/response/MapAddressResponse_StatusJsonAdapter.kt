/*
 * Converts MapAddressResponse.Status to and from a JSON object with string keys code and text.
 * fromJson stores each value as it arrives and skips unknown keys. It requires both keys to be
 * present and non-null once the object closes. toJson always writes code before text, using one
 * String adapter for both.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class MapAddressResponse_StatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapAddressResponse.Status>() {
    /**
     * Positions give the indexes 0 and 1 used by selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * 21 plus 25 characters for the type name plus 1 gives the capacity of 47.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MapAddressResponse.Status").append(')')
    }

    override fun fromJson(reader: JsonReader): MapAddressResponse.Status {
        var code: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws here, while an empty string is accepted.
                0 -> code =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> text =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":"0"} without text fails here with a missing text property.
        return MapAddressResponse.Status(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapAddressResponse.Status?) {
        // Null input is rejected; use nullSafe to write JSON null.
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
}

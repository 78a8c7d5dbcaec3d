/*
 * Converts SkbCommonRequest to and from a JSON object with the string keys rsrvId and postData.
 * Writing always emits both keys in that fixed order. Reading accepts the keys in any order and
 * skips unknown ones. The request is built only after the whole object has been read, so an absent
 * key or a JSON null value ends in a JsonDataException rather than a partly filled object.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class SkbCommonRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkbCommonRequest>() {
    /**
     * The order here matters because selectName returns 0 for rsrvId and 1 for postData, and those
     * numbers match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rsrvId", "postData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reserveId")

    override fun toJson(writer: JsonWriter, value_: SkbCommonRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rsrvId")
        stringAdapter.toJson(writer, value_.reserveId)
        writer.name("postData")
        stringAdapter.toJson(writer, value_.postData)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SkbCommonRequest {
        reader.beginObject()
        var reserveId: String? = null
        var postData: String? = null
        // If a key appears more than once, each occurrence overwrites the local, so the last one
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reserveId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reserveId", "rsrvId", reader)
                }
                1 -> {
                    postData = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("postData", "postData", reader)
                }
            }
        }
        reader.endObject()
        return SkbCommonRequest(
            reserveId = reserveId ?: throw Util.missingProperty("reserveId", "rsrvId", reader),
            postData = postData ?: throw Util.missingProperty("postData", "postData", reader)
        )
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("SkbCommonRequest").append(')') }
}

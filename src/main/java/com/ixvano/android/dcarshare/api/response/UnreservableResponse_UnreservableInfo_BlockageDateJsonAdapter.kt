/*
 * Converts BlockageDate to and from an object with three required string keys: beginDatetime,
 * endDatetime and message. The time values are kept as raw strings and never parsed, so any string
 * format is accepted. fromJson skips unknown keys and rejects nulls during the loop. After the
 * object ends it rejects any key that never appeared. toJson writes the three keys back in a fixed
 * order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UnreservableResponse_UnreservableInfo_BlockageDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnreservableResponse.UnreservableInfo.BlockageDate>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "beginDatetime", "endDatetime", "message"
    )
    /**
     * One String adapter serves all three fields, since they share the same type and nullability.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "beginDatetime")

    override fun fromJson(reader: JsonReader): UnreservableResponse.UnreservableInfo.BlockageDate {
        var beginDatetime: String? = null
        var endDatetime: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for any of the three keys fails at once with unexpectedNull naming
                // that key.
                0 -> beginDatetime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("beginDatetime", "beginDatetime", reader)

                1 -> endDatetime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDatetime", "endDatetime", reader)

                2 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // The checks run in parameter order, so an object missing both beginDatetime and message
        // reports only beginDatetime.
        return UnreservableResponse.UnreservableInfo.BlockageDate(
            beginDatetime = beginDatetime
                ?: throw Util.missingProperty("beginDatetime", "beginDatetime", reader),
            endDatetime = endDatetime
                ?: throw Util.missingProperty("endDatetime", "endDatetime", reader),
            message = message
                ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UnreservableResponse.UnreservableInfo.BlockageDate?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Values are written exactly as stored, so a round trip keeps the original datetime
        // strings unchanged.
        writer.name("beginDatetime"); stringAdapter.toJson(writer, value.beginDatetime)
        writer.name("endDatetime"); stringAdapter.toJson(writer, value.endDatetime)
        writer.name("message"); stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(72) { append("GeneratedJsonAdapter(UnreservableResponse.UnreservableInfo.BlockageDate)") }
}

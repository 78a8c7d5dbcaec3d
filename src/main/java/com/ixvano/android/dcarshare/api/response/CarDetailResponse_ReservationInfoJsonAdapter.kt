/*
 * Converts between a ReservationInfo and a JSON object holding beginDatetime and endDatetime, both
 * required strings. The two values stay raw strings: fromJson neither parses nor compares them, so
 * an end earlier than the begin passes through unchanged. Reading matches keys by index and skips
 * any others. Writing always emits both keys in the same order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarDetailResponse_ReservationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarDetailResponse.ReservationInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("beginDatetime",
        "endDatetime")

    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "beginDatetime")

    override fun fromJson(reader: JsonReader): CarDetailResponse.ReservationInfo {
        var beginDatetime: String? = null
        var endDatetime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    beginDatetime = stringAdapter.fromJson(reader)
                    // A JSON null for either time throws at once, while an absent key only fails
                    // when the object is built below.
                    if (beginDatetime == null) {
                        throw Util.unexpectedNull("beginDatetime", "beginDatetime", reader)
                    }
                }
                1 -> {
                    endDatetime = stringAdapter.fromJson(reader)
                    if (endDatetime == null) {
                        throw Util.unexpectedNull("endDatetime", "endDatetime", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, beginDatetime is reported, because its argument is evaluated
        // first.
        return CarDetailResponse.ReservationInfo(
            beginDatetime = beginDatetime ?: throw Util.missingProperty("beginDatetime",
                "beginDatetime", reader),
            endDatetime = endDatetime ?: throw Util.missingProperty("endDatetime",
                "endDatetime", reader)
        )
    }

    /**
     * A null ReservationInfo throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CarDetailResponse.ReservationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beginDatetime")
        stringAdapter.toJson(writer, value_.beginDatetime)
        writer.name("endDatetime")
        stringAdapter.toJson(writer, value_.endDatetime)
        writer.endObject()
    }

    override fun toString(): String {
        // 55 = 21 prefix characters + 33 for CarDetailResponse.ReservationInfo + 1 for the closing
        // parenthesis.
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("CarDetailResponse.ReservationInfo")
            append(')')
        }
    }
}

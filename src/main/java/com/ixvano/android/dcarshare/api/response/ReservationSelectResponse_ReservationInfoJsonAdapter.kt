/*
 * Reads and writes the ReservationInfo object, which holds the reservation status code and the
 * planned start and return times, with Moshi. fromJson gathers the three strings by key index and
 * then constructs ReservationInfo, throwing when any key is absent or explicitly null. toJson
 * writes the same three keys back in order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationSelectResponse_ReservationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationSelectResponse.ReservationInfo>() {
    /**
     * Indices 0 to 2 here match the when branches in fromJson, so the names and the branches must
     * be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rsrvStsCd",
        "startAtPlns",
        "rtrnAtPlns"
    )

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusCode")

    override fun toString(): String = "GeneratedJsonAdapter(ReservationSelectResponse.ReservationInfo)"

    override fun fromJson(reader: JsonReader): ReservationSelectResponse.ReservationInfo {
        var statusCode: String? = null
        var startDatePlan: String? = null
        var returnDatePlan: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the three known names are skipped with their values and do not
                    // affect the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws immediately and reports the JSON name alongside the
                    // property name.
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode", "rsrvStsCd", reader
                    )
                    statusCode = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDatePlan", "startAtPlns", reader
                    )
                    // The planned times stay raw strings, and no date format is checked here, so
                    // any string value passes.
                    startDatePlan = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "returnDatePlan", "rtrnAtPlns", reader
                    )
                    returnDatePlan = value
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local variable null, and missingProperty then
        // throws. The check order means statusCode is reported first when several keys are
        // missing.
        val result = ReservationSelectResponse.ReservationInfo(
            statusCode = statusCode
                ?: throw Util.missingProperty("statusCode", "rsrvStsCd", reader),
            startDatePlan = startDatePlan
                ?: throw Util.missingProperty("startDatePlan", "startAtPlns", reader),
            returnDatePlan = returnDatePlan
                ?: throw Util.missingProperty("returnDatePlan", "rtrnAtPlns", reader)
        )

        return result
    }

    /**
     * Throws on a null value, so nullable use needs nullSafe. Otherwise it writes the three
     * properties under their JSON names.
     */
    override fun toJson(writer: JsonWriter, value: ReservationSelectResponse.ReservationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rsrvStsCd")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("startAtPlns")
        stringAdapter.toJson(writer, value.startDatePlan)
        writer.name("rtrnAtPlns")
        stringAdapter.toJson(writer, value.returnDatePlan)
        writer.endObject()
    }
}

/*
 * Converts between a reservation-period JSON object and NearbyCarResponse.ReservationInfo. Both
 * beginDatetime and endDatetime are required strings, kept as text and not parsed as dates. Each
 * one fails with unexpectedNull when it is null and with missingProperty when it is absent. toJson
 * writes the two strings back in the same order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NearbyCarResponse_ReservationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyCarResponse.ReservationInfo>() {

    /**
     * Index 0 is beginDatetime and 1 is endDatetime, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "beginDatetime",
        "endDatetime"
    )

    /**
     * A single non-null String adapter serves both datetime fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "beginDatetime"
    )

    override fun fromJson(reader: JsonReader): NearbyCarResponse.ReservationInfo {
        var beginDatetime: String? = null
        var endDatetime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Values pass through as raw strings, so any format the JSON uses is kept
                // unchanged.
                0 -> beginDatetime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "beginDatetime",
                        "beginDatetime",
                        reader
                    )

                1 -> endDatetime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "endDatetime",
                        "endDatetime",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // beginDatetime is checked before endDatetime, so when both are missing the error names
        // beginDatetime.
        beginDatetime ?: throw Util.missingProperty(
            "beginDatetime",
            "beginDatetime",
            reader
        )
        endDatetime ?: throw Util.missingProperty(
            "endDatetime",
            "endDatetime",
            reader
        )

        return NearbyCarResponse.ReservationInfo(
            beginDatetime = beginDatetime,
            endDatetime = endDatetime
        )
    }

    override fun toJson(writer: JsonWriter, value: NearbyCarResponse.ReservationInfo?) {
        // Non-null only; wrap with nullSafe() to write a null ReservationInfo.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("beginDatetime")
        stringAdapter.toJson(writer, value.beginDatetime)
        writer.name("endDatetime")
        stringAdapter.toJson(writer, value.endDatetime)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NearbyCarResponse.ReservationInfo)"
}

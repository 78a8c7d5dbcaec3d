/*
 * Converts the top-level reservation-status reply to and from ReservationStatusResponse; that
 * reply is an object whose one known key, carReservationStatus, holds an array. fromJson hands the
 * array to the list adapter Moshi supplies for List<ReservationStatus>, which handles each
 * element, and toJson writes back the same single key.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class ReservationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationStatusResponse>() {
    private val options: Options = Options.of("carReservationStatus")

    /**
     * The adapter comes from the Moshi instance, so how each element is parsed depends on the
     * ReservationStatus adapter that instance resolves.
     */
    private val listOfReservationStatusAdapter:
            JsonAdapter<List<ReservationStatusResponse.ReservationStatus>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReservationStatusResponse.ReservationStatus::class.java),
        emptySet(), "statusList"
    )

    override fun fromJson(reader: JsonReader): ReservationStatusResponse {
        var statusList: List<ReservationStatusResponse.ReservationStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list fails at once, while an empty array yields an empty list. If
                // the key appears twice, the later list replaces the earlier one.
                0 -> statusList = listOfReservationStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusList", "carReservationStatus", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // reply do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop ends without the key, missingProperty throws, so a reply lacking
        // carReservationStatus never produces an object.
        return ReservationStatusResponse(
            statusList = statusList ?: throw Util.missingProperty("statusList", "carReservationStatus", reader)
        )
    }

    /**
     * A null value throws, so callers must wrap this adapter with nullSafe() to write a null
     * reply.
     */
    override fun toJson(writer: JsonWriter, value_: ReservationStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carReservationStatus")
        listOfReservationStatusAdapter.toJson(writer, value_.statusList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationStatusResponse)"
}

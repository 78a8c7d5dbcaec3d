/*
 * Converts ReservationDetailOrixResponse to and from JSON with Moshi. The adapter hands each of
 * the two nested objects to its own adapter, which it resolves from the Moshi instance at
 * construction. fromJson walks the keys through options, keeps the two values in locals and skips
 * any other key. It builds the response only once both values are present, and an explicit null or
 * a missing key throws instead of yielding a partial object. toJson writes both keys in a fixed
 * order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationDetailOrixResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationDetailOrixResponse>() {

    /**
     * Option indexes follow this order, so selectName returns 0 for reservationInfo and 1 for
     * reservationDetailQuanorex; reordering the names would swap the branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reservationInfo", "reservationDetailQuanorex")

    /**
     * Resolved once from moshi and reused on every call; the third argument names the property
     * that Moshi reports in its errors.
     */
    private val reservationInfoAdapter: JsonAdapter<ReservationDetailOrixResponse.ReservationInfo> =
        moshi.adapter(
            ReservationDetailOrixResponse.ReservationInfo::class.java,
            emptySet(),
            "reservationInfo"
        )

    private val detailAdapter: JsonAdapter<ReservationDetailOrixResponse.Detail> = moshi.adapter(
        ReservationDetailOrixResponse.Detail::class.java,
        emptySet(),
        "detail"
    )

    override fun toJson(writer: JsonWriter, value_: ReservationDetailOrixResponse?) {
        // A null value is rejected rather than written as JSON null, so a caller that needs
        // nullable output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reservationInfo")
        reservationInfoAdapter.toJson(writer, value_.reservationInfo)
        writer.name("reservationDetailQuanorex")
        detailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReservationDetailOrixResponse {
        reader.beginObject()
        var reservationInfo: ReservationDetailOrixResponse.ReservationInfo? = null
        var detail: ReservationDetailOrixResponse.Detail? = null

        // Keys may come in any order, and a repeated key overwrites the earlier value, so the last
        // one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, so extra
                    // fields in the payload never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reservationInfo = reservationInfoAdapter.fromJson(reader)
                    // An explicit JSON null for reservationInfo throws here, naming both the
                    // Kotlin property and the JSON key.
                    if (reservationInfo == null) {
                        throw Util.unexpectedNull(
                            "reservationInfo",
                            "reservationInfo",
                            reader
                        )
                    }
                }
                1 -> {
                    detail = detailAdapter.fromJson(reader)
                    if (detail == null) {
                        throw Util.unexpectedNull("detail", "reservationDetailQuanorex", reader)
                    }
                }
            }
        }

        reader.endObject()

        // This check runs after endObject, so a key that never appeared throws missingProperty,
        // which is distinct from the explicit-null error above.
        if (reservationInfo == null) {
            throw Util.missingProperty(
                "reservationInfo",
                "reservationInfo",
                reader
            )
        }
        if (detail == null) {
            throw Util.missingProperty("detail", "reservationDetailQuanorex", reader)
        }

        return ReservationDetailOrixResponse(reservationInfo, detail)
    }

    /**
     * The capacity of 51 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(ReservationDetailOrixResponse)") }
}

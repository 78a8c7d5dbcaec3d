/*
 * Converts the SessionMapReservationExtend payload to and from JSON with Moshi, and hands the
 * nested reservationDetails object to the adapter Moshi supplies for ReservationDetailResponse.
 * All three properties are required and have no defaults. fromJson therefore collects them into
 * nullable locals, throws on an explicit null or a missing key, and calls the primary constructor
 * directly with no reflection. toJson writes buttonId, reservationDetails and nocPlanUsageFlag in
 * that order.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.api.response.ReservationDetailResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RegisterSession_SessionMapReservationExtendJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterSession.SessionMapReservationExtend>() {

    /**
     * selectName returns the index of the matched key: 0 for buttonId, 1 for reservationDetails, 2
     * for nocPlanUsageFlag, and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonId",
        "reservationDetails",
        "nocPlanUsageFlag",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "buttonId")

    private val reservationDetailResponseAdapter: JsonAdapter<ReservationDetailResponse> =
        moshi.adapter(
            ReservationDetailResponse::class.java,
            emptySet(),
            "reservationDetails",
        )

    /**
     * Requested for the primitive boolean type, so Moshi supplies its built-in boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "nocPlanUsageFlag",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RegisterSession.SessionMapReservationExtend)"

    override fun fromJson(reader: JsonReader): RegisterSession.SessionMapReservationExtend {
        reader.beginObject()

        var _buttonId: String? = null
        var _reservationDetails: ReservationDetailResponse? = null
        // Held as a nullable Boolean, so a key that was never seen (null) can be told apart from
        // false.
        var _nocPlanUsageFlag: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their whole values, including nested objects, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    _buttonId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("buttonId", "buttonId", reader)
                }

                1 -> {
                    // The delegate parses the whole nested object; only a JSON null at this key is
                    // rejected here.
                    _reservationDetails = reservationDetailResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reservationDetails",
                            "reservationDetails",
                            reader,
                        )
                }

                2 -> {
                    _nocPlanUsageFlag = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "nocPlanUsageFlag",
                            "nocPlanUsageFlag",
                            reader,
                        )
                }
            }
        }

        reader.endObject()

        val buttonId = _buttonId ?: throw Util.missingProperty(
            "buttonId",
            "buttonId",
            reader,
        )
        // Each missing key throws JsonDataException naming the Kotlin property and the JSON key.
        // The checks run in declaration order, so only the first missing one is reported.
        val reservationDetails = _reservationDetails ?: throw Util.missingProperty(
            "reservationDetails",
            "reservationDetails",
            reader,
        )
        val nocPlanUsageFlag = _nocPlanUsageFlag ?: throw Util.missingProperty(
            "nocPlanUsageFlag",
            "nocPlanUsageFlag",
            reader,
        )
        return RegisterSession.SessionMapReservationExtend(
            buttonId = buttonId,
            reservationDetails = reservationDetails,
            nocPlanUsageFlag = nocPlanUsageFlag,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterSession.SessionMapReservationExtend?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("buttonId")
        stringAdapter.toJson(writer, value_.buttonId)

        writer.name("reservationDetails")
        // The nested details object is written through its own adapter, so its layout is whatever
        // that adapter produces.
        reservationDetailResponseAdapter.toJson(writer, value_.reservationDetails)

        writer.name("nocPlanUsageFlag")
        booleanAdapter.toJson(writer, value_.nocPlanUsageFlag)

        writer.endObject()
    }
}

/*
 * Converts between a reservation-status JSON object and NearbyCarResponse.CarReservationStatus.
 * fromJson reads the optional feeTotal and the required reservationStatusCode, skips any other
 * key, and then builds the object. toJson writes both keys back.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NearbyCarResponse_CarReservationStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyCarResponse.CarReservationStatus>() {

    /**
     * The order gives the selectName indices used in fromJson: 0 is feeTotal and 1 is
     * reservationStatusCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feeTotal",
        "reservationStatusCode"
    )

    /**
     * Reads feeTotal as a boxed Int, so a JSON null or a missing key leaves it null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "feeTotal"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reservationStatusCode"
    )

    override fun fromJson(reader: JsonReader): NearbyCarResponse.CarReservationStatus {
        var feeTotal: Int? = null
        var reservationStatusCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feeTotal = nullableIntAdapter.fromJson(reader)
                // An explicit null status code fails immediately; an absent key is caught after
                // endObject by missingProperty.
                1 -> reservationStatusCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reservationStatusCode",
                        "reservationStatusCode",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check also smart-casts the code to String for the constructor call below.
        reservationStatusCode ?: throw Util.missingProperty(
            "reservationStatusCode",
            "reservationStatusCode",
            reader
        )

        return NearbyCarResponse.CarReservationStatus(
            feeTotal = feeTotal,
            reservationStatusCode = reservationStatusCode
        )
    }

    override fun toJson(writer: JsonWriter, value: NearbyCarResponse.CarReservationStatus?) {
        // Non-null only; wrap with nullSafe() to write a null CarReservationStatus.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Whether a null feeTotal appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("feeTotal")
        nullableIntAdapter.toJson(writer, value.feeTotal)
        writer.name("reservationStatusCode")
        stringAdapter.toJson(writer, value.reservationStatusCode)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NearbyCarResponse.CarReservationStatus)"
}

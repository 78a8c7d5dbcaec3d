/*
 * Converts between a car-details JSON object and NearbyCarResponse.CarDetailInfo with Moshi.
 * fromJson reads each key once, matches it against the options table, hands the value to the
 * adapter for that field's type, and then builds the object. toJson writes the same five keys back
 * in a fixed order. Only code is required; the other four fields may be absent or JSON null and
 * then stay null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NearbyCarResponse_CarDetailInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyCarResponse.CarDetailInfo>() {

    /**
     * selectName returns the position of the matched key in this list (0 to 4), or -1 for any
     * other key, so this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "capacity",
        "smokingAvailability",
        "reservationInfoList",
        "maxLendingPeriodCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    /**
     * Shared by capacity and maxLendingPeriodCode; a JSON null reads as null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "capacity"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "smokingAvailability"
    )

    /**
     * Each list element goes through the adapter this Moshi instance resolves for ReservationInfo,
     * and a JSON null list gives null.
     */
    private val nullableListOfReservationInfoAdapter: JsonAdapter<List<NearbyCarResponse.ReservationInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NearbyCarResponse.ReservationInfo::class.java),
            emptySet(),
            "reservationInfoList"
        )

    override fun fromJson(reader: JsonReader): NearbyCarResponse.CarDetailInfo {
        var code: String? = null
        var capacity: Int? = null
        var smokingAvailability: Boolean? = null
        var reservationInfoList: List<NearbyCarResponse.ReservationInfo>? = null
        var maxLendingPeriodCode: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the second assignment overwrites the first, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                // An explicit null for code fails here at once, while a code key that never
                // appears is caught after the loop.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> capacity = nullableIntAdapter.fromJson(reader)
                2 -> smokingAvailability = nullableBooleanAdapter.fromJson(reader)
                3 -> reservationInfoList = nullableListOfReservationInfoAdapter.fromJson(reader)
                4 -> maxLendingPeriodCode = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // object do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after endObject, so a missing code is reported only once the whole object has been
        // read.
        code ?: throw Util.missingProperty("code", "code", reader)

        return NearbyCarResponse.CarDetailInfo(
            code = code,
            capacity = capacity,
            smokingAvailability = smokingAvailability,
            reservationInfoList = reservationInfoList,
            maxLendingPeriodCode = maxLendingPeriodCode
        )
    }

    override fun toJson(writer: JsonWriter, value: NearbyCarResponse.CarDetailInfo?) {
        // Non-null only; callers that need to write a null CarDetailInfo must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value.capacity)
        writer.name("smokingAvailability")
        nullableBooleanAdapter.toJson(writer, value.smokingAvailability)
        writer.name("reservationInfoList")
        nullableListOfReservationInfoAdapter.toJson(writer, value.reservationInfoList)
        writer.name("maxLendingPeriodCode")
        nullableIntAdapter.toJson(writer, value.maxLendingPeriodCode)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NearbyCarResponse.CarDetailInfo)"
}

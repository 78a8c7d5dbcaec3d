/*
 * Converts between a fourteen-field JSON object and HomeInfoResponse.ReservationInfo, using
 * Moshi's streaming reader and writer. fromJson collects values by key into local nullable slots
 * and builds the object once the closing brace is read. Nine strings and one integer are required,
 * while four strings may be absent or null. All string fields go through adapters requested for
 * the same String type, so required and optional strings differ only in the null checks made here.
 * toJson writes all fourteen keys in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeInfoResponse_ReservationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoResponse.ReservationInfo>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * numbered to match, from 0 for reservationId to 13 for reservationCount. Any insertion or
     * reordering here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservationId",
        "reservationStatus",
        "businessPersonName",
        "carName",
        "carNumber",
        "startDatePlan",
        "returnDatePlan",
        "departureStationName",
        "returnStationName",
        "departureStationCode",
        "returnStationCode",
        "nightPackUsageExist",
        "numberPlateInfo",
        "reservationCount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reservationId")

    /**
     * Requested for the same String type as stringAdapter, but typed as String? so the four
     * optional fields can keep a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "departureStationCode")

    /**
     * Reads and writes reservationCount, the only numeric property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reservationCount")

    /**
     * Keys may come in any order, unknown keys are skipped, and a repeated key overwrites the
     * earlier value. For example, {"reservationId":"R1","departureStationCode":null} sets
     * reservationId at index 0 and stores null for departureStationCode at index 9 without error.
     * It then fails with missingProperty for reservationStatus, the first required field still
     * unset.
     */
    override fun fromJson(reader: JsonReader): HomeInfoResponse.ReservationInfo {
        reader.beginObject()
        var reservationId: String? = null
        var reservationStatus: String? = null
        var businessPersonName: String? = null
        var carName: String? = null
        var carNumber: String? = null
        var startDatePlan: String? = null
        var returnDatePlan: String? = null
        var departureStationName: String? = null
        var returnStationName: String? = null
        // These four optional slots stay null both when their key is missing and when its value
        // reads as null, so the built object cannot tell the two cases apart.
        var departureStationCode: String? = null
        var returnStationCode: String? = null
        var nightPackUsageExist: String? = null
        var numberPlateInfo: String? = null
        var reservationCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationId = stringAdapter.fromJson(reader)
                    if (reservationId == null) {
                        throw Util.unexpectedNull("reservationId", "reservationId", reader)
                    }
                }
                1 -> {
                    reservationStatus = stringAdapter.fromJson(reader)
                    if (reservationStatus == null) {
                        throw Util.unexpectedNull("reservationStatus", "reservationStatus", reader)
                    }
                }
                2 -> {
                    businessPersonName = stringAdapter.fromJson(reader)
                    if (businessPersonName == null) {
                        throw Util.unexpectedNull("businessPersonName", "businessPersonName", reader)
                    }
                }
                3 -> {
                    carName = stringAdapter.fromJson(reader)
                    if (carName == null) {
                        throw Util.unexpectedNull("carName", "carName", reader)
                    }
                }
                4 -> {
                    carNumber = stringAdapter.fromJson(reader)
                    if (carNumber == null) {
                        throw Util.unexpectedNull("carNumber", "carNumber", reader)
                    }
                }
                5 -> {
                    startDatePlan = stringAdapter.fromJson(reader)
                    if (startDatePlan == null) {
                        throw Util.unexpectedNull("startDatePlan", "startDatePlan", reader)
                    }
                }
                6 -> {
                    returnDatePlan = stringAdapter.fromJson(reader)
                    if (returnDatePlan == null) {
                        throw Util.unexpectedNull("returnDatePlan", "returnDatePlan", reader)
                    }
                }
                7 -> {
                    departureStationName = stringAdapter.fromJson(reader)
                    if (departureStationName == null) {
                        throw Util.unexpectedNull("departureStationName", "departureStationName", reader)
                    }
                }
                8 -> {
                    returnStationName = stringAdapter.fromJson(reader)
                    if (returnStationName == null) {
                        throw Util.unexpectedNull("returnStationName", "returnStationName", reader)
                    }
                }
                // Branches 9 to 12 have no null check, unlike every required field, so a null
                // result is simply stored.
                9 -> departureStationCode = nullableStringAdapter.fromJson(reader)
                10 -> returnStationCode = nullableStringAdapter.fromJson(reader)
                11 -> nightPackUsageExist = nullableStringAdapter.fromJson(reader)
                12 -> numberPlateInfo = nullableStringAdapter.fromJson(reader)
                // reservationCount is required even though it comes last: a null result fails
                // here, and an absent key fails at construction.
                13 -> {
                    reservationCount = intAdapter.fromJson(reader)
                    if (reservationCount == null) {
                        throw Util.unexpectedNull("reservationCount", "reservationCount", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are both skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so when several are missing the earliest
        // listed one is reported. The four optional values are passed through as read.
        return HomeInfoResponse.ReservationInfo(
            reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
            reservationStatus ?: throw Util.missingProperty("reservationStatus", "reservationStatus", reader),
            businessPersonName ?: throw Util.missingProperty("businessPersonName", "businessPersonName", reader),
            carName ?: throw Util.missingProperty("carName", "carName", reader),
            carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
            startDatePlan ?: throw Util.missingProperty("startDatePlan", "startDatePlan", reader),
            returnDatePlan ?: throw Util.missingProperty("returnDatePlan", "returnDatePlan", reader),
            departureStationName ?: throw Util.missingProperty("departureStationName", "departureStationName", reader),
            returnStationName ?: throw Util.missingProperty("returnStationName", "returnStationName", reader),
            departureStationCode,
            returnStationCode,
            nightPackUsageExist,
            numberPlateInfo,
            reservationCount ?: throw Util.missingProperty("reservationCount", "reservationCount", reader),
        )
    }

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun toJson(writer: JsonWriter, value: HomeInfoResponse.ReservationInfo?) {
        // This adapter refuses to write a null ReservationInfo; wrapping it with nullSafe, as the
        // message says, is how a caller writes one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value.reservationId)
        writer.name("reservationStatus")
        stringAdapter.toJson(writer, value.reservationStatus)
        writer.name("businessPersonName")
        stringAdapter.toJson(writer, value.businessPersonName)
        writer.name("carName")
        stringAdapter.toJson(writer, value.carName)
        writer.name("carNumber")
        stringAdapter.toJson(writer, value.carNumber)
        writer.name("startDatePlan")
        stringAdapter.toJson(writer, value.startDatePlan)
        writer.name("returnDatePlan")
        stringAdapter.toJson(writer, value.returnDatePlan)
        writer.name("departureStationName")
        stringAdapter.toJson(writer, value.departureStationName)
        writer.name("returnStationName")
        stringAdapter.toJson(writer, value.returnStationName)
        // A null optional code is handed to the nullable adapter as is, instead of being skipped
        // by this method.
        writer.name("departureStationCode")
        nullableStringAdapter.toJson(writer, value.departureStationCode)
        writer.name("returnStationCode")
        nullableStringAdapter.toJson(writer, value.returnStationCode)
        writer.name("nightPackUsageExist")
        nullableStringAdapter.toJson(writer, value.nightPackUsageExist)
        writer.name("numberPlateInfo")
        nullableStringAdapter.toJson(writer, value.numberPlateInfo)
        writer.name("reservationCount")
        // reservationCount is written last, matching its index 13 in the options table.
        intAdapter.toJson(writer, value.reservationCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeInfoResponse.ReservationInfo)"
}

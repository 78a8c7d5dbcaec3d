/*
 * Converts the car-detail JSON object to CarDetailResponse.CarDetailInfo and back with Moshi,
 * using per-type adapters taken from the Moshi instance at construction. fromJson walks the object
 * once and uses the options table to map each key to a slot. It builds the result only after the
 * closing brace, so required fields are checked at the end. The FeeInfo and ReservationInfo lists
 * go through whatever list adapters Moshi returns for those element types. toJson writes the same
 * thirteen keys in a fixed order, whatever order they were read in.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarDetailResponse_CarDetailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CarDetailResponse.CarDetailInfo>() {
    /**
     * Names are encoded once so selectName can match keys without building strings. Each name's
     * position is the index the when in fromJson switches on, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stationNumber",
        "businessPersonLogoUrl", "carTypeName", "carTypeClassName", "carTypeClassCode",
        "capacity", "oilType", "imageUrl", "feeInfoList", "reservationInfoList",
        "numberPlateInfo", "smokingAvailability", "maxLendingPeriodCode")

    /**
     * This one adapter instance is reused for all six required string fields, while oilType and
     * numberPlateInfo use nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stationNumber")

    /**
     * Requested with the primitive int type, unlike nullableIntAdapter, which asks for the boxed
     * type, so capacity is handled as a value that cannot be null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "capacity")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "oilType")

    /**
     * Types.newParameterizedType builds the List<FeeInfo> type so Moshi can look up an adapter for
     * the whole list rather than for a raw List.
     */
    private val listOfFeeInfoAdapter: JsonAdapter<List<CarDetailResponse.FeeInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                CarDetailResponse.FeeInfo::class.java),
            emptySet(), "feeInfoList")

    private val listOfReservationInfoAdapter: JsonAdapter<List<CarDetailResponse.ReservationInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                CarDetailResponse.ReservationInfo::class.java),
            emptySet(), "reservationInfoList")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "smokingAvailability")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxLendingPeriodCode")

    /**
     * Each property starts as null, meaning not yet seen. A key that appears twice keeps its last
     * value, since each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): CarDetailResponse.CarDetailInfo {
        var stationNumber: String? = null
        var businessPersonLogoUrl: String? = null
        var carTypeName: String? = null
        var carTypeClassName: String? = null
        var carTypeClassCode: String? = null
        var capacity: Int? = null
        var oilType: String? = null
        var imageUrl: String? = null
        var feeInfoList: List<CarDetailResponse.FeeInfo>? = null
        var reservationInfoList: List<CarDetailResponse.ReservationInfo>? = null
        var numberPlateInfo: String? = null
        var smokingAvailability: Boolean? = null
        var maxLendingPeriodCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed. For
            // {"capacity":4} it returns 5, and the capacity branch reads 4.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once through
                    // Util.unexpectedNull, naming the field. An absent key is different and is
                    // only caught when the object is built after the loop.
                    stationNumber = stringAdapter.fromJson(reader)
                    if (stationNumber == null) {
                        throw Util.unexpectedNull("stationNumber", "stationNumber", reader)
                    }
                }
                1 -> {
                    businessPersonLogoUrl = stringAdapter.fromJson(reader)
                    if (businessPersonLogoUrl == null) {
                        throw Util.unexpectedNull("businessPersonLogoUrl",
                            "businessPersonLogoUrl", reader)
                    }
                }
                2 -> {
                    carTypeName = stringAdapter.fromJson(reader)
                    if (carTypeName == null) {
                        throw Util.unexpectedNull("carTypeName", "carTypeName", reader)
                    }
                }
                3 -> {
                    carTypeClassName = stringAdapter.fromJson(reader)
                    if (carTypeClassName == null) {
                        throw Util.unexpectedNull("carTypeClassName", "carTypeClassName", reader)
                    }
                }
                4 -> {
                    carTypeClassCode = stringAdapter.fromJson(reader)
                    if (carTypeClassCode == null) {
                        throw Util.unexpectedNull("carTypeClassCode", "carTypeClassCode", reader)
                    }
                }
                5 -> {
                    capacity = intAdapter.fromJson(reader)
                    if (capacity == null) {
                        throw Util.unexpectedNull("capacity", "capacity", reader)
                    }
                }
                // oilType, numberPlateInfo and maxLendingPeriodCode accept either a JSON null or
                // an absent key, and both leave the value null in the result.
                6 -> oilType = nullableStringAdapter.fromJson(reader)
                7 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                8 -> {
                    feeInfoList = listOfFeeInfoAdapter.fromJson(reader)
                    if (feeInfoList == null) {
                        throw Util.unexpectedNull("feeInfoList", "feeInfoList", reader)
                    }
                }
                9 -> {
                    reservationInfoList = listOfReservationInfoAdapter.fromJson(reader)
                    if (reservationInfoList == null) {
                        throw Util.unexpectedNull("reservationInfoList", "reservationInfoList", reader)
                    }
                }
                10 -> numberPlateInfo = nullableStringAdapter.fromJson(reader)
                11 -> {
                    smokingAvailability = booleanAdapter.fromJson(reader)
                    if (smokingAvailability == null) {
                        throw Util.unexpectedNull("smokingAvailability", "smokingAvailability", reader)
                    }
                }
                12 -> maxLendingPeriodCode = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the unmatched key, so skipValue discards its
                    // value, even a nested object or array, and leaves the reader on the next key.
                    // Without it, the value would be read as a name.
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run only after the whole object is consumed, so any key may
        // appear anywhere in the object.
        reader.endObject()
        // A required field absent from the JSON throws Util.missingProperty. The first absent one
        // in this argument order is reported, so if both stationNumber and capacity are missing,
        // the error names stationNumber.
        return CarDetailResponse.CarDetailInfo(
            stationNumber = stationNumber ?: throw Util.missingProperty("stationNumber",
                "stationNumber", reader),
            businessPersonLogoUrl = businessPersonLogoUrl ?: throw Util.missingProperty("businessPersonLogoUrl",
                "businessPersonLogoUrl", reader),
            carTypeName = carTypeName ?: throw Util.missingProperty("carTypeName",
                "carTypeName", reader),
            carTypeClassName = carTypeClassName ?: throw Util.missingProperty("carTypeClassName",
                "carTypeClassName", reader),
            carTypeClassCode = carTypeClassCode ?: throw Util.missingProperty("carTypeClassCode",
                "carTypeClassCode", reader),
            capacity = capacity ?: throw Util.missingProperty("capacity", "capacity", reader),
            oilType = oilType,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            feeInfoList = feeInfoList ?: throw Util.missingProperty("feeInfoList",
                "feeInfoList", reader),
            reservationInfoList = reservationInfoList ?: throw Util.missingProperty("reservationInfoList",
                "reservationInfoList", reader),
            numberPlateInfo = numberPlateInfo,
            smokingAvailability = smokingAvailability ?: throw Util.missingProperty("smokingAvailability",
                "smokingAvailability", reader),
            maxLendingPeriodCode = maxLendingPeriodCode
        )
    }

    /**
     * A null CarDetailInfo is rejected here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CarDetailResponse.CarDetailInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationNumber")
        stringAdapter.toJson(writer, value_.stationNumber)
        writer.name("businessPersonLogoUrl")
        stringAdapter.toJson(writer, value_.businessPersonLogoUrl)
        writer.name("carTypeName")
        stringAdapter.toJson(writer, value_.carTypeName)
        writer.name("carTypeClassName")
        stringAdapter.toJson(writer, value_.carTypeClassName)
        writer.name("carTypeClassCode")
        stringAdapter.toJson(writer, value_.carTypeClassCode)
        writer.name("capacity")
        intAdapter.toJson(writer, value_.capacity)
        writer.name("oilType")
        // For the nullable fields, a null is passed to the writer, which writes null or drops the
        // key depending on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.oilType)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("feeInfoList")
        listOfFeeInfoAdapter.toJson(writer, value_.feeInfoList)
        writer.name("reservationInfoList")
        listOfReservationInfoAdapter.toJson(writer, value_.reservationInfoList)
        writer.name("numberPlateInfo")
        nullableStringAdapter.toJson(writer, value_.numberPlateInfo)
        writer.name("smokingAvailability")
        booleanAdapter.toJson(writer, value_.smokingAvailability)
        writer.name("maxLendingPeriodCode")
        nullableIntAdapter.toJson(writer, value_.maxLendingPeriodCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of the result: 21 prefix characters, 31 for the class name and
        // one closing parenthesis, so the builder never grows.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("CarDetailResponse.CarDetailInfo")
            append(')')
        }
    }
}

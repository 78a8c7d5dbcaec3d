/*
 * Reads and writes CarDetailOrixResponse.CarInfo as a JSON object through Moshi. The constructor
 * gets one delegate adapter per value type from the given Moshi instance. A shared Options table
 * maps each known key to an index. fromJson gathers the fields into nullable locals while the keys
 * arrive in any order, then builds CarInfo, and it throws if any field other than oilType is null
 * or absent. toJson writes all ten keys in one fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarDetailOrixResponse_CarInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarDetailOrixResponse.CarInfo>() {

    /**
     * selectName returns a key's position in this list, and the numbered branches in fromJson
     * depend on that position, so reordering the keys here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stationNumber",
        "providerLogoUrl",
        "carTypeName",
        "carTypeClassName",
        "carTypeClassCode",
        "capacity",
        "oilType",
        "imageUrl",
        "feeInfoList",
        "reservationInfoList"
    )

    /**
     * One adapter serves all six non-null string fields. A JSON null read through it comes back as
     * null, and the caller turns that null into an exception.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stationNumber")

    /**
     * This adapter is looked up for the primitive int type, but fromJson still checks its result
     * for null before storing it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "capacity")

    /**
     * The lookup is the same String lookup as stringAdapter, but only oilType uses it, because
     * oilType is the one field whose null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "oilType")

    /**
     * The adapter is built from a parameterized List<FeeInfo> type, so Moshi reads and writes each
     * element with its FeeInfo adapter.
     */
    private val listOfFeeInfoAdapter: JsonAdapter<List<CarDetailResponse.FeeInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CarDetailResponse.FeeInfo::class.java), emptySet(), "feeInfoList")

    private val listOfReservationInfoAdapter: JsonAdapter<List<CarDetailResponse.ReservationInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CarDetailResponse.ReservationInfo::class.java), emptySet(), "reservationInfoList")

    /**
     * The reader must be positioned at the start of an object, because beginObject throws on any
     * other token, including a JSON null.
     */
    override fun fromJson(reader: JsonReader): CarDetailOrixResponse.CarInfo {
        reader.beginObject()
        // Each local stays null until its key is seen, so a null at the end means the key was
        // absent. A repeated key overwrites the earlier value.
        var stationNumber: String? = null
        var providerLogoUrl: String? = null
        var carTypeName: String? = null
        var carTypeClassName: String? = null
        var carTypeClassCode: String? = null
        var capacity: Int? = null
        var oilType: String? = null
        var imageUrl: String? = null
        var feeInfoList: List<CarDetailResponse.FeeInfo>? = null
        var reservationInfoList: List<CarDetailResponse.ReservationInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull, before
                // the missing-property check runs. For example, {"stationNumber":null} throws at
                // this line.
                0 -> stationNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationNumber", "stationNumber", reader)
                1 -> providerLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerLogoUrl", "providerLogoUrl", reader)
                2 -> carTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carTypeName", "carTypeName", reader)
                3 -> carTypeClassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carTypeClassName", "carTypeClassName", reader)
                4 -> carTypeClassCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carTypeClassCode", "carTypeClassCode", reader)
                5 -> capacity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity", "capacity", reader)
                // oilType is stored exactly as read, null included, and is never checked
                // afterwards.
                6 -> oilType = nullableStringAdapter.fromJson(reader)
                7 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                8 -> feeInfoList = listOfFeeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeInfoList", "feeInfoList", reader)
                9 -> reservationInfoList = listOfReservationInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationInfoList", "reservationInfoList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required fields are checked only after the whole object is consumed, so when several
        // are missing, the first one in constructor order is the one reported.
        reader.endObject()
        return CarDetailOrixResponse.CarInfo(
            stationNumber = stationNumber ?: throw Util.missingProperty("stationNumber", "stationNumber", reader),
            providerLogoUrl = providerLogoUrl ?: throw Util.missingProperty("providerLogoUrl", "providerLogoUrl", reader),
            carTypeName = carTypeName ?: throw Util.missingProperty("carTypeName", "carTypeName", reader),
            carTypeClassName = carTypeClassName ?: throw Util.missingProperty("carTypeClassName", "carTypeClassName", reader),
            carTypeClassCode = carTypeClassCode ?: throw Util.missingProperty("carTypeClassCode", "carTypeClassCode", reader),
            capacity = capacity ?: throw Util.missingProperty("capacity", "capacity", reader),
            oilType = oilType,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            feeInfoList = feeInfoList ?: throw Util.missingProperty("feeInfoList", "feeInfoList", reader),
            reservationInfoList = reservationInfoList ?: throw Util.missingProperty("reservationInfoList", "reservationInfoList", reader)
        )
    }

    /**
     * A null value is rejected outright; to write a null, this adapter must be wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, detail: CarDetailOrixResponse.CarInfo?) {
        if (detail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, and oilType goes through
        // nullableStringAdapter, so a null oilType reaches the writer instead of failing.
        writer.beginObject()
        writer.name("stationNumber")
        stringAdapter.toJson(writer, detail.stationNumber)
        writer.name("providerLogoUrl")
        stringAdapter.toJson(writer, detail.providerLogoUrl)
        writer.name("carTypeName")
        stringAdapter.toJson(writer, detail.carTypeName)
        writer.name("carTypeClassName")
        stringAdapter.toJson(writer, detail.carTypeClassName)
        writer.name("carTypeClassCode")
        stringAdapter.toJson(writer, detail.carTypeClassCode)
        writer.name("capacity")
        intAdapter.toJson(writer, detail.capacity)
        writer.name("oilType")
        nullableStringAdapter.toJson(writer, detail.oilType)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, detail.imageUrl)
        writer.name("feeInfoList")
        listOfFeeInfoAdapter.toJson(writer, detail.feeInfoList)
        writer.name("reservationInfoList")
        listOfReservationInfoAdapter.toJson(writer, detail.reservationInfoList)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, which identifies this adapter when it is
     * printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(CarDetailOrixResponse.CarInfo)"
}

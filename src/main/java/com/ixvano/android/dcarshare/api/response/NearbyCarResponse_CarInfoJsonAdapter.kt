/*
 * Converts between a car JSON object and NearbyCarResponse.CarInfo, including its nested
 * reservation status, fee and detail objects, which are handled by the adapters Moshi resolves for
 * them. fromJson collects twelve fields, records in a bitmask whether the one field with a
 * constructor default was seen, and then either calls the constructor directly or goes through a
 * cached reflective constructor that applies the default. Six fields are required and fail on null
 * or absence. toJson writes all twelve keys in the same order as the options table.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes CarInfo; its JSON key "b2cQuanorexBusinessPersonCode" maps to the property
 * businessCode.
 */
class NearbyCarResponse_CarInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyCarResponse.CarInfo>() {

    /**
     * Index 0 is the key "b2cCarshareBusinessPersonCode", which fromJson stores in businessCode;
     * the other indices match their property names and must stay aligned with the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "b2cCarshareBusinessPersonCode",
        "carId",
        "carType",
        "stationNumber",
        "station",
        "carImageUrl",
        "providerLogoImageUrl",
        "latitude",
        "longitude",
        "carReservationStatus",
        "feeInfo",
        "carDetailInfo"
    )

    /**
     * Shared by businessCode, carImageUrl and providerLogoImageUrl, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "businessCode"
    )

    /**
     * Shared by the four required string fields: carId, carType, stationNumber and station.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "carId"
    )

    /**
     * Adapter for primitive double, shared by latitude and longitude; the Double? locals in
     * fromJson only track whether a value was seen.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "latitude"
    )

    private val nullableCarReservationStatusAdapter: JsonAdapter<NearbyCarResponse.CarReservationStatus?> =
        moshi.adapter(
            NearbyCarResponse.CarReservationStatus::class.java,
            emptySet(),
            "carReservationStatus"
        )

    private val nullableFeeInfoAdapter: JsonAdapter<NearbyCarResponse.FeeInfo?> = moshi.adapter(
        NearbyCarResponse.FeeInfo::class.java,
        emptySet(),
        "feeInfo"
    )

    private val nullableCarDetailInfoAdapter: JsonAdapter<NearbyCarResponse.CarDetailInfo?> = moshi.adapter(
        NearbyCarResponse.CarDetailInfo::class.java,
        emptySet(),
        "carDetailInfo"
    )

    @Volatile
    private var constructorRef: Constructor<NearbyCarResponse.CarInfo>? = null

    override fun fromJson(reader: JsonReader): NearbyCarResponse.CarInfo {
        var businessCode: String? = null
        // One bit per defaulted parameter; a set bit means the constructor default is used
        var mask = -1
        var carId: String? = null
        var carType: String? = null
        var stationNumber: String? = null
        var station: String? = null
        var carImageUrl: String? = null
        var providerLogoImageUrl: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var carReservationStatus: NearbyCarResponse.CarReservationStatus? = null
        var feeInfo: NearbyCarResponse.FeeInfo? = null
        var carDetailInfo: NearbyCarResponse.CarDetailInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Even an explicit JSON null clears the bit, so the constructor then receives
                    // null rather than the property's declared default.
                    businessCode = nullableStringAdapter.fromJson(reader)
                    // businessCode was present, so its default must not be applied
                    mask = mask and 1.inv()
                }
                // Required fields reject an explicit JSON null here; a required key that is simply
                // absent is reported after the loop.
                1 -> carId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carId", "carId", reader)
                2 -> carType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carType", "carType", reader)
                3 -> stationNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationNumber", "stationNumber", reader)
                4 -> station = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("station", "station", reader)
                5 -> carImageUrl = nullableStringAdapter.fromJson(reader)
                6 -> providerLogoImageUrl = nullableStringAdapter.fromJson(reader)
                7 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                8 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                9 -> carReservationStatus = nullableCarReservationStatusAdapter.fromJson(reader)
                10 -> feeInfo = nullableFeeInfoAdapter.fromJson(reader)
                11 -> carDetailInfo = nullableCarDetailInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: the mask starts at -1 (all 32 bits set), and clearing bit 0 gives -2. Only bit
        // 0 is ever cleared, so -2 means the businessCode key was present and no default is
        // needed.
        if (mask == -2) {
            // These checks throw missingProperty for any required key that never appeared; once
            // past them, the values are smart-cast to non-null for the call below.
            carId ?: throw Util.missingProperty("carId", "carId", reader)
            carType ?: throw Util.missingProperty("carType", "carType", reader)
            stationNumber ?: throw Util.missingProperty("stationNumber", "stationNumber", reader)
            station ?: throw Util.missingProperty("station", "station", reader)
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader)

            return NearbyCarResponse.CarInfo(
                businessCode = businessCode,
                carId = carId,
                carType = carType,
                stationNumber = stationNumber,
                station = station,
                carImageUrl = carImageUrl,
                providerLogoImageUrl = providerLogoImageUrl,
                latitude = latitude,
                longitude = longitude,
                carReservationStatus = carReservationStatus,
                feeInfo = feeInfo,
                carDetailInfo = carDetailInfo
            )
        }

        // Reached only when businessCode was absent. The parameter list must match CarInfo's
        // primary constructor in order and type, followed by the int mask and the marker class
        // that Kotlin's default-arguments constructor takes, so any change to CarInfo's
        // constructor must be repeated here.
        val localConstructor = constructorRef ?: NearbyCarResponse.CarInfo::class.java.getDeclaredConstructor(
            String::class.java,             // businessCode
            String::class.java,             // carId
            String::class.java,             // carType
            String::class.java,             // stationNumber
            String::class.java,             // station
            String::class.java,             // carImageUrl
            String::class.java,             // providerLogoImageUrl
            Double::class.javaPrimitiveType,// latitude
            Double::class.javaPrimitiveType,// longitude
            NearbyCarResponse.CarReservationStatus::class.java, // carReservationStatus
            NearbyCarResponse.FeeInfo::class.java,              // feeInfo
            NearbyCarResponse.CarDetailInfo::class.java,        // carDetailInfo
            Int::class.javaPrimitiveType, // mask
            Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
        ).also { constructorRef = it }

        // The same required-field checks as in the direct path, repeated so that the default path
        // also fails with missingProperty instead of passing null into non-null parameters.
        carId ?: throw Util.missingProperty("carId", "carId", reader)
        carType ?: throw Util.missingProperty("carType", "carType", reader)
        stationNumber ?: throw Util.missingProperty("stationNumber", "stationNumber", reader)
        station ?: throw Util.missingProperty("station", "station", reader)
        latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
        longitude ?: throw Util.missingProperty("longitude", "longitude", reader)

        // The mask still has bit 0 set, so the constructor substitutes businessCode's declared
        // default, and the trailing null fills the marker parameter; an exception thrown inside
        // the constructor arrives wrapped in an InvocationTargetException.
        return localConstructor.newInstance(
            businessCode,
            carId,
            carType,
            stationNumber,
            station,
            carImageUrl,
            providerLogoImageUrl,
            latitude,
            longitude,
            carReservationStatus,
            feeInfo,
            carDetailInfo,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NearbyCarResponse.CarInfo?) {
        // Non-null only; a nullable CarInfo must be written through nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Written under the same key that fromJson reads at index 0, so businessCode survives a
        // write-then-read round trip.
        writer.name("b2cCarshareBusinessPersonCode")
        nullableStringAdapter.toJson(writer, value.businessCode)
        writer.name("carId")
        stringAdapter.toJson(writer, value.carId)
        writer.name("carType")
        stringAdapter.toJson(writer, value.carType)
        writer.name("stationNumber")
        stringAdapter.toJson(writer, value.stationNumber)
        writer.name("station")
        stringAdapter.toJson(writer, value.station)
        writer.name("carImageUrl")
        nullableStringAdapter.toJson(writer, value.carImageUrl)
        writer.name("providerLogoImageUrl")
        nullableStringAdapter.toJson(writer, value.providerLogoImageUrl)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("carReservationStatus")
        nullableCarReservationStatusAdapter.toJson(writer, value.carReservationStatus)
        writer.name("feeInfo")
        nullableFeeInfoAdapter.toJson(writer, value.feeInfo)
        writer.name("carDetailInfo")
        nullableCarDetailInfoAdapter.toJson(writer, value.carDetailInfo)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NearbyCarResponse.CarInfo)"
}

/*
 * Reads and writes one car entry of the car list, matching twelve JSON keys by their position in
 * the options table; that position selects the branch in fromJson. Reading gathers each value into
 * a local nullable and rejects nulls for required fields as soon as they appear. It also records
 * in the bitmask _mask0 which of the five fields with constructor defaults were present. After the
 * object closes, the mask decides between the plain constructor and Kotlin's synthetic defaults
 * constructor, which is looked up by reflection and cached in constructorRef. Writing emits all
 * twelve keys in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.CarListResponse.CarItem
import com.ixvano.android.dcarshare.api.response.CarListResponse.CarItem.PlanInfo
import com.ixvano.android.dcarshare.common.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Maps CarItem to JSON, where serviceType comes from "serviceTypeCode" and businessCode from
 * "b2cQuanorexBusinessPersonCode".
 */
class CarListResponse_CarItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarItem>() {
    /**
     * The index of each name here is the branch number in fromJson, so any reordering, insertion
     * or removal must be matched there. The key "b2cCarshareBusinessPersonCode" feeds
     * businessCode, and "serviceTypeCode" feeds serviceType.
     */
    private val options: JsonReader.Options = 
            JsonReader.Options.of("serviceTypeCode", "b2cCarshareBusinessPersonCode", "carId",
        "carImageUrlList", "carType", "latitude", "longitude", "planInfo", "nickname",
        "stationNumber", "station", "providerLogoImageUrl")
    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(ServiceType::class.java,
            emptySet(), "serviceType")
    /**
     * Shared by businessCode, stationNumber, station and providerLogoImageUrl. A JSON null passes
     * through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "businessCode")
    /**
     * Shared by the required string fields carId, carType and nickname.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carId")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "carImageUrlList")
    /**
     * Used for both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")
    private val nullablePlanInfoAdapter: JsonAdapter<PlanInfo?> =
            moshi.adapter(PlanInfo::class.java, emptySet(), "planInfo")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CarListResponse.CarItem").append(')') }

    /**
     * Holds the defaults constructor once it has been looked up. Concurrent first calls may each
     * do the lookup, and whichever result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CarItem>? = null

    override fun fromJson(reader: JsonReader): CarItem {
        // All 32 bits start set. Each defaulted key that is read clears the bit at its constructor
        // parameter position, so a bit still set later means "use the default".
        var _mask0 = -1
        reader.beginObject()
        var serviceType: ServiceType? = null
        var businessCode: String? = null
        var carId: String? = null
        var carImageUrlList: List<String>? = null
        var carType: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var planInfo: PlanInfo? = null
        var nickname: String? = null
        var stationNumber: String? = null
        var station: String? = null
        var providerLogoImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields throw on an explicit JSON null right away, while a missing
                    // key is only reported after the object is closed.
                    serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceTypeCode", reader)
                }
                1 -> {
                    businessCode = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, businessCode's parameter position. The bit is cleared even
                    // when the value read is null, so an explicit null overrides the default.
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId", reader)
                }
                3 -> {
                    // This field has no mask bit, so an absent key leaves null to be passed to
                    // either constructor.
                    carImageUrlList = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    carType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carType", "carType", reader)
                }
                5 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                6 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                7 -> {
                    planInfo = nullablePlanInfoAdapter.fromJson(reader)
                    // Clears bit 7, planInfo's parameter position.
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                }
                9 -> {
                    stationNumber = nullableStringAdapter.fromJson(reader)
                    // Bits 9, 10 and 11, cleared here and in the next two branches, belong to
                    // stationNumber, station and providerLogoImageUrl.
                    _mask0 = _mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    station = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    providerLogoImageUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties present: call the primary constructor, else the defaults constructor.
        return if (_mask0 == 0xfffff17d.toInt()) {
            val result = CarItem(
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceTypeCode", reader),
                businessCode = businessCode ,
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                carImageUrlList = carImageUrlList ,
                carType = carType ?: throw Util.missingProperty("carType", "carType", reader),
                latitude = latitude 
                        ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude 
                        ?: throw Util.missingProperty("longitude", "longitude", reader),
                planInfo = planInfo,
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                stationNumber = stationNumber,
                station = station,
                providerLogoImageUrl = providerLogoImageUrl)
            result
        } else {
            // The parameter types mirror the primary constructor, followed by the mask as a
            // primitive int and the marker type, which is the shape Kotlin gives the synthetic
            // defaults constructor. Any change to CarItem's parameters must be mirrored here and
            // in the argument list below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarItem> = this.constructorRef ?: CarItem::class.java.getDeclaredConstructor(
                    ServiceType::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, PlanInfo::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // Nulls in positions whose mask bit is still set are ignored and replaced by the
            // declared defaults, but required values are still checked for absence first.
            // Exceptions thrown inside the constructor arrive wrapped by reflection.
            val _result = localConstructor.newInstance(
                serviceType ?: throw Util.missingProperty("serviceType", "serviceTypeCode", reader),
                businessCode ,
                carId ?: throw Util.missingProperty("carId", "carId", reader),
                carImageUrlList ,
                carType ?: throw Util.missingProperty("carType", "carType", reader),
                latitude 
                        ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude 
                        ?: throw Util.missingProperty("longitude", "longitude", reader),
                planInfo ,
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                stationNumber ,
                station ,
                providerLogoImageUrl ,
                _mask0,
                /* DefaultConstructorMarker */ null)
            _result
        }
    }

    /**
     * Null input is rejected, so callers that need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CarItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceTypeCode")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("b2cCarshareBusinessPersonCode")
        // Null values are passed to the writer as nulls, which Moshi's JsonWriter drops together
        // with their name unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.businessCode)
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.name("carImageUrlList")
        nullableListOfStringAdapter.toJson(writer, value_.carImageUrlList)
        writer.name("carType")
        stringAdapter.toJson(writer, value_.carType)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("planInfo")
        nullablePlanInfoAdapter.toJson(writer, value_.planInfo)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("stationNumber")
        nullableStringAdapter.toJson(writer, value_.stationNumber)
        writer.name("station")
        nullableStringAdapter.toJson(writer, value_.station)
        writer.name("providerLogoImageUrl")
        nullableStringAdapter.toJson(writer, value_.providerLogoImageUrl)
        writer.endObject()
    }
}

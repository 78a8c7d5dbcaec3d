/*
 * Converts the CarInfo JSON object of the home-info response to and from HomeInfoResponse.CarInfo.
 * fromJson walks the object's keys once and matches each against the options table. It reads each
 * value with a delegate adapter resolved from Moshi at construction and keeps the results in local
 * variables. It then checks that every required property was seen and builds the instance, either
 * directly or through a reflective constructor that fills in Kotlin defaults. toJson writes all 25
 * keys back in the same order with the same delegate adapters, and the only state kept between
 * calls is the cached reflective constructor.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The Moshi passed in is used only during construction, to resolve one delegate adapter per value
 * type; CarTagInfo list elements are handled by whatever adapter Moshi supplies for that type.
 */
class HomeInfoResponse_CarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoResponse.CarInfo>() {

    /**
     * selectName in fromJson returns an index into this table, so the order must match the when
     * branches. For example, index 9, "carTagInfos", fills carTagInfoList, and indexes 16 and 17,
     * "summariedStationNumber" and "summariedStationName", fill summarizedStationNumber and
     * summarizedStationName. toJson writes the same key spellings back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("typeCode", "businessPersonCode",
            "businessPersonName", "carNumber", "carTypeNumber", "carTypeClassCode", "carTypeClassName",
            "carTypeName", "carImageUrl", "carTagInfos", "latitude", "longitude", "nearestStationName",
            "nearestStationDistance", "stationNumber", "stationName", "summariedStationNumber", "summariedStationName",
            "smokingAvailability", "capacity", "planName", "fee", "couponValidFlag", "favoriteRegistrationFlag",
            "logoImageUrl")

    /**
     * One String adapter serves every required string property; the name argument is only a label
     * Moshi uses in its messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "typeCode")

    /**
     * Adapter for the parameterized List<CarTagInfo> type, used for the one list-valued property.
     */
    private val nullableListOfCarTagInfoAdapter: JsonAdapter<List<HomeInfoResponse.CarInfo.CarTagInfo>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, HomeInfoResponse.CarInfo.CarTagInfo::class.java), emptySet(), "carTagInfoList")

    /**
     * Primitive double adapter shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "latitude")

    /**
     * Primitive int adapter for the required int properties nearestStationDistance and fee.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "nearestStationDistance")

    /**
     * Boxed Integer adapter for the nullable ints summarizedStationNumber and capacity, so that a
     * JSON null is accepted and kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "summarizedStationNumber")

    /**
     * Nullable string adapter for summarizedStationName and logoImageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "summarizedStationName")

    /**
     * Primitive boolean adapter shared by couponValidFlag and favoriteRegistrationFlag.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "couponValidFlag")

    @Volatile
    private var constructorRef: Constructor<HomeInfoResponse.CarInfo>? = null

    /**
     * Expects the reader to be at the start of an object and consumes it through its closing
     * brace. A required property throws unexpectedNull on an explicit JSON null and
     * missingProperty when its key is absent. A duplicate key overwrites the earlier value,
     * because every branch assigns unconditionally.
     */
    override fun fromJson(reader: JsonReader): HomeInfoResponse.CarInfo {
        reader.beginObject()
        // All locals start as null, primitives included as boxed types, so that an absent key can
        // be told apart after the loop.
        var typeCode: String? = null
        var businessPersonCode: String? = null
        var businessPersonName: String? = null
        var carNumber: String? = null
        var carTypeNumber: String? = null
        var carTypeClassCode: String? = null
        var carTypeClassName: String? = null
        var carTypeName: String? = null
        var carImageUrl: String? = null
        var carTagInfoList: List<HomeInfoResponse.CarInfo.CarTagInfo>? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var nearestStationName: String? = null
        var nearestStationDistance: Int? = null
        var stationNumber: String? = null
        var stationName: String? = null
        var summarizedStationNumber: Int? = null
        var summarizedStationName: String? = null
        var smokingAvailability: String? = null
        var capacity: Int? = null
        var planName: String? = null
        var fee: Int? = null
        var couponValidFlag: Boolean? = null
        var favoriteRegistrationFlag: Boolean? = null
        var logoImageUrl: String? = null
        // Each optional property that was read clears its bit; the mask tells the defaults constructor which ones to fill in.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key the table does not
            // list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted key is skipped together with its value, so extra fields in the
                    // object do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected here with the reader's path, separately from
                    // the missing-key checks after the loop.
                    typeCode = stringAdapter.fromJson(reader)
                    if (typeCode == null) {
                        throw Util.unexpectedNull("typeCode", "typeCode", reader)
                    }
                }
                1 -> {
                    businessPersonCode = stringAdapter.fromJson(reader)
                    if (businessPersonCode == null) {
                        throw Util.unexpectedNull("businessPersonCode", "businessPersonCode", reader)
                    }
                }
                2 -> {
                    businessPersonName = stringAdapter.fromJson(reader)
                    if (businessPersonName == null) {
                        throw Util.unexpectedNull("businessPersonName", "businessPersonName", reader)
                    }
                }
                3 -> {
                    carNumber = stringAdapter.fromJson(reader)
                    if (carNumber == null) {
                        throw Util.unexpectedNull("carNumber", "carNumber", reader)
                    }
                }
                4 -> {
                    carTypeNumber = stringAdapter.fromJson(reader)
                    if (carTypeNumber == null) {
                        throw Util.unexpectedNull("carTypeNumber", "carTypeNumber", reader)
                    }
                }
                5 -> {
                    carTypeClassCode = stringAdapter.fromJson(reader)
                    if (carTypeClassCode == null) {
                        throw Util.unexpectedNull("carTypeClassCode", "carTypeClassCode", reader)
                    }
                }
                6 -> {
                    carTypeClassName = stringAdapter.fromJson(reader)
                    if (carTypeClassName == null) {
                        throw Util.unexpectedNull("carTypeClassName", "carTypeClassName", reader)
                    }
                }
                7 -> {
                    carTypeName = stringAdapter.fromJson(reader)
                    if (carTypeName == null) {
                        throw Util.unexpectedNull("carTypeName", "carTypeName", reader)
                    }
                }
                8 -> {
                    carImageUrl = stringAdapter.fromJson(reader)
                    if (carImageUrl == null) {
                        throw Util.unexpectedNull("carImageUrl", "carImageUrl", reader)
                    }
                }
                // This property accepts null and has no mask bit. A JSON null and an absent key
                // both leave carTagInfoList null.
                9 -> carTagInfoList = nullableListOfCarTagInfoAdapter.fromJson(reader)
                10 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                11 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                12 -> {
                    nearestStationName = stringAdapter.fromJson(reader)
                    if (nearestStationName == null) {
                        throw Util.unexpectedNull("nearestStationName", "nearestStationName", reader)
                    }
                }
                13 -> {
                    nearestStationDistance = intAdapter.fromJson(reader)
                    if (nearestStationDistance == null) {
                        throw Util.unexpectedNull("nearestStationDistance", "nearestStationDistance", reader)
                    }
                }
                14 -> {
                    stationNumber = stringAdapter.fromJson(reader)
                    if (stationNumber == null) {
                        throw Util.unexpectedNull("stationNumber", "stationNumber", reader)
                    }
                }
                15 -> {
                    stationName = stringAdapter.fromJson(reader)
                    if (stationName == null) {
                        throw Util.unexpectedNull("stationName", "stationName", reader)
                    }
                }
                16 -> {
                    // This is parameter 16, so bit 16 is cleared (0xFFFEFFFF). The bit is cleared
                    // even when the value is JSON null, so the constructor keeps that null instead
                    // of substituting the default.
                    summarizedStationNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    summarizedStationName = nullableStringAdapter.fromJson(reader)
                    // Parameter 17: 0xFFFDFFFF clears bit 17, again regardless of whether the
                    // value was null.
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    smokingAvailability = stringAdapter.fromJson(reader)
                    if (smokingAvailability == null) {
                        throw Util.unexpectedNull("smokingAvailability", "smokingAvailability", reader)
                    }
                }
                19 -> {
                    capacity = nullableIntAdapter.fromJson(reader)
                    // capacity is parameter 19, so bit 19 is cleared. Parameter 18,
                    // smokingAvailability, is required and has no bit.
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    planName = stringAdapter.fromJson(reader)
                    if (planName == null) {
                        throw Util.unexpectedNull("planName", "planName", reader)
                    }
                }
                21 -> {
                    fee = intAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                }
                22 -> {
                    couponValidFlag = booleanAdapter.fromJson(reader)
                    if (couponValidFlag == null) {
                        throw Util.unexpectedNull("couponValidFlag", "couponValidFlag", reader)
                    }
                }
                23 -> {
                    favoriteRegistrationFlag = booleanAdapter.fromJson(reader)
                    if (favoriteRegistrationFlag == null) {
                        throw Util.unexpectedNull("favoriteRegistrationFlag",
                                "favoriteRegistrationFlag", reader)
                    }
                }
                24 -> {
                    logoImageUrl = nullableStringAdapter.fromJson(reader)
                    // logoImageUrl is parameter 24, and 0xFEFFFFFF clears bit 24.
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFEF4FFFF is -1 with bits 16, 17, 19 and 24 cleared, which means all four optional keys
        // were present, so the plain constructor can take every value as read. Example: an object
        // that omits only logoImageUrl gives 0xFFF4FFFF, which differs, so the reflective path
        // runs with bit 24 still set.
        if (mask0 == 0xFEF4FFFF.toInt()) {
            // Absence of each required value is checked again here. These checks also let Kotlin
            // smart-cast the locals to non-null for the constructor call below.
            if (typeCode == null) {
                throw Util.missingProperty("typeCode", "typeCode", reader)
            }
            if (businessPersonCode == null) {
                throw Util.missingProperty("businessPersonCode", "businessPersonCode", reader)
            }
            if (businessPersonName == null) {
                throw Util.missingProperty("businessPersonName", "businessPersonName", reader)
            }
            if (carNumber == null) {
                throw Util.missingProperty("carNumber", "carNumber", reader)
            }
            if (carTypeNumber == null) {
                throw Util.missingProperty("carTypeNumber", "carTypeNumber", reader)
            }
            if (carTypeClassCode == null) {
                throw Util.missingProperty("carTypeClassCode", "carTypeClassCode", reader)
            }
            if (carTypeClassName == null) {
                throw Util.missingProperty("carTypeClassName", "carTypeClassName", reader)
            }
            if (carTypeName == null) {
                throw Util.missingProperty("carTypeName", "carTypeName", reader)
            }
            if (carImageUrl == null) {
                throw Util.missingProperty("carImageUrl", "carImageUrl", reader)
            }
            if (latitude == null) {
                throw Util.missingProperty("latitude", "latitude", reader)
            }
            if (longitude == null) {
                throw Util.missingProperty("longitude", "longitude", reader)
            }
            if (nearestStationName == null) {
                throw Util.missingProperty("nearestStationName", "nearestStationName", reader)
            }
            if (nearestStationDistance == null) {
                throw Util.missingProperty("nearestStationDistance", "nearestStationDistance", reader)
            }
            if (stationNumber == null) {
                throw Util.missingProperty("stationNumber", "stationNumber", reader)
            }
            if (stationName == null) {
                throw Util.missingProperty("stationName", "stationName", reader)
            }
            if (smokingAvailability == null) {
                throw Util.missingProperty("smokingAvailability", "smokingAvailability", reader)
            }
            if (planName == null) {
                throw Util.missingProperty("planName", "planName", reader)
            }
            if (fee == null) {
                throw Util.missingProperty("fee", "fee", reader)
            }
            if (couponValidFlag == null) {
                throw Util.missingProperty("couponValidFlag", "couponValidFlag", reader)
            }
            if (favoriteRegistrationFlag == null) {
                throw Util.missingProperty("favoriteRegistrationFlag", "favoriteRegistrationFlag", reader)
            }
            // Arguments follow the constructor's parameter order. The four optional values can be
            // null here only if the JSON held an explicit null for them.
            return HomeInfoResponse.CarInfo(typeCode, businessPersonCode, businessPersonName, carNumber,
                    carTypeNumber, carTypeClassCode, carTypeClassName, carTypeName, carImageUrl, carTagInfoList,
                    latitude, longitude, nearestStationName, nearestStationDistance, stationNumber, stationName,
                    summarizedStationNumber, summarizedStationName, smokingAvailability, capacity, planName, fee,
                    couponValidFlag, favoriteRegistrationFlag, logoImageUrl)
        } else {
            // The defaults constructor takes the 25 declared parameters, then an Int bit mask,
            // then a DEFAULT_CONSTRUCTOR_MARKER slot. The type list must match CarInfo's
            // declaration exactly: primitives for the non-null numbers and booleans, boxed Integer
            // for the two nullable ints, and java.util.List (MutableList::class.java) for the tag
            // list.
            val localConstructor = constructorRef
                    ?: HomeInfoResponse.CarInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, MutableList::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // These are the same required checks as in the direct path. The constructor lookup
            // above has already run by this point, even when one of these checks throws.
            if (typeCode == null) {
                throw Util.missingProperty("typeCode", "typeCode", reader)
            }
            if (businessPersonCode == null) {
                throw Util.missingProperty("businessPersonCode", "businessPersonCode", reader)
            }
            if (businessPersonName == null) {
                throw Util.missingProperty("businessPersonName", "businessPersonName", reader)
            }
            if (carNumber == null) {
                throw Util.missingProperty("carNumber", "carNumber", reader)
            }
            if (carTypeNumber == null) {
                throw Util.missingProperty("carTypeNumber", "carTypeNumber", reader)
            }
            if (carTypeClassCode == null) {
                throw Util.missingProperty("carTypeClassCode", "carTypeClassCode", reader)
            }
            if (carTypeClassName == null) {
                throw Util.missingProperty("carTypeClassName", "carTypeClassName", reader)
            }
            if (carTypeName == null) {
                throw Util.missingProperty("carTypeName", "carTypeName", reader)
            }
            if (carImageUrl == null) {
                throw Util.missingProperty("carImageUrl", "carImageUrl", reader)
            }
            if (latitude == null) {
                throw Util.missingProperty("latitude", "latitude", reader)
            }
            if (longitude == null) {
                throw Util.missingProperty("longitude", "longitude", reader)
            }
            if (nearestStationName == null) {
                throw Util.missingProperty("nearestStationName", "nearestStationName", reader)
            }
            if (nearestStationDistance == null) {
                throw Util.missingProperty("nearestStationDistance", "nearestStationDistance", reader)
            }
            if (stationNumber == null) {
                throw Util.missingProperty("stationNumber", "stationNumber", reader)
            }
            if (stationName == null) {
                throw Util.missingProperty("stationName", "stationName", reader)
            }
            if (smokingAvailability == null) {
                throw Util.missingProperty("smokingAvailability", "smokingAvailability", reader)
            }
            if (planName == null) {
                throw Util.missingProperty("planName", "planName", reader)
            }
            if (fee == null) {
                throw Util.missingProperty("fee", "fee", reader)
            }
            if (couponValidFlag == null) {
                throw Util.missingProperty("couponValidFlag", "couponValidFlag", reader)
            }
            if (favoriteRegistrationFlag == null) {
                throw Util.missingProperty("favoriteRegistrationFlag", "favoriteRegistrationFlag", reader)
            }
            // Passing mask0 makes the constructor use the default for every parameter whose bit is
            // still set, and the trailing null fills the marker slot. Reflection unboxes the boxed
            // numbers and booleans for the primitive parameters.
            val localInstance = localConstructor.newInstance(typeCode, businessPersonCode, businessPersonName,
                    carNumber, carTypeNumber, carTypeClassCode, carTypeClassName, carTypeName, carImageUrl, carTagInfoList,
                    latitude, longitude, nearestStationName, nearestStationDistance, stationNumber, stationName,
                    summarizedStationNumber, summarizedStationName, smokingAvailability, capacity, planName, fee, couponValidFlag,
                    favoriteRegistrationFlag, logoImageUrl, mask0, null)
            return localInstance
        }
    }
    /**
     * Writes every key in options order, using the same JSON spellings that fromJson reads. A null
     * CarInfo is refused with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HomeInfoResponse.CarInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeCode")
        stringAdapter.toJson(writer, value.typeCode)
        writer.name("businessPersonCode")
        stringAdapter.toJson(writer, value.businessPersonCode)
        writer.name("businessPersonName")
        stringAdapter.toJson(writer, value.businessPersonName)
        writer.name("carNumber")
        stringAdapter.toJson(writer, value.carNumber)
        writer.name("carTypeNumber")
        stringAdapter.toJson(writer, value.carTypeNumber)
        writer.name("carTypeClassCode")
        stringAdapter.toJson(writer, value.carTypeClassCode)
        writer.name("carTypeClassName")
        stringAdapter.toJson(writer, value.carTypeClassName)
        writer.name("carTypeName")
        stringAdapter.toJson(writer, value.carTypeName)
        writer.name("carImageUrl")
        stringAdapter.toJson(writer, value.carImageUrl)
        // The key carTagInfos carries carTagInfoList, the same mapping fromJson uses at index 9.
        writer.name("carTagInfos")
        nullableListOfCarTagInfoAdapter.toJson(writer, value.carTagInfoList)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("nearestStationName")
        stringAdapter.toJson(writer, value.nearestStationName)
        writer.name("nearestStationDistance")
        intAdapter.toJson(writer, value.nearestStationDistance)
        writer.name("stationNumber")
        stringAdapter.toJson(writer, value.stationNumber)
        writer.name("stationName")
        stringAdapter.toJson(writer, value.stationName)
        // Nullable values go through the nullable adapters. Whether a null value then appears as a
        // key with null depends on the writer's serializeNulls setting.
        writer.name("summariedStationNumber")
        nullableIntAdapter.toJson(writer, value.summarizedStationNumber)
        writer.name("summariedStationName")
        nullableStringAdapter.toJson(writer, value.summarizedStationName)
        writer.name("smokingAvailability")
        stringAdapter.toJson(writer, value.smokingAvailability)
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value.capacity)
        writer.name("planName")
        stringAdapter.toJson(writer, value.planName)
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.name("couponValidFlag")
        booleanAdapter.toJson(writer, value.couponValidFlag)
        writer.name("favoriteRegistrationFlag")
        booleanAdapter.toJson(writer, value.favoriteRegistrationFlag)
        writer.name("logoImageUrl")
        nullableStringAdapter.toJson(writer, value.logoImageUrl)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length of the built text: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HomeInfoResponse.CarInfo").append(')')
    }
}

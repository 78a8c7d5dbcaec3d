/*
 * Converts CarListRequest to and from JSON with Moshi. The constructor looks up one delegate
 * adapter per property type. fromJson matches each key against options, keeps the values in locals
 * and records in mask0 which defaulted properties appeared. The required coordinates and
 * searchRange are checked twice: a JSON null is rejected as it is read, and a missing key is
 * rejected when the object is built. toJson writes every property in a fixed order through the
 * same delegates.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.common.SearchServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in the field initializers below to look up delegates. It is not
 * kept as a property.
 */
class CarListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarListRequest>() {
    /**
     * The order of these keys fixes the indexes that selectName returns. The when branches in
     * fromJson and the bit positions in mask0 both depend on it, so reordering the keys means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceTypeCode",
        "latitude", "longitude",
        "searchRange",
        "tagNumberList",
        "b2cSearchCondition",
        "tagSearchAndFlag",
        "fetchOffset", "maxFetchLength",
        "isPickupFlag",
    )

    /**
     * The trailing name passed to each moshi.adapter call only labels Moshi's messages. It does
     * not tie the adapter to that one property.
     */
    private val nullableSearchServiceTypeAdapter: JsonAdapter<SearchServiceType?> =
        moshi.adapter(
            SearchServiceType::class.java,
            emptySet(), "serviceTypeCode")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!, emptySet(), "latitude"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "searchRange"
    )

    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for a List<Integer> adapter.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Int::class.javaObjectType
            ),
            emptySet(), "tagNumberList"
        )

    private val nullableB2cSearchConditionAdapter: JsonAdapter<CarListRequest.B2cSearchCondition?> =
        moshi.adapter(
            CarListRequest.B2cSearchCondition::class.java,
            emptySet(), "b2cSearchCondition"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "tagSearchAndFlag")

    /**
     * This adapter is shared by fetchOffset and maxFetchLength, just as nullableBooleanAdapter
     * serves both flags.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "fetchOffset")

    @Volatile
    private var constructorRef: Constructor<CarListRequest>? = null

    /**
     * Reads one JSON object whose keys may come in any order. A repeated key keeps its last value,
     * and an unknown key is skipped together with its value.
     */
    override fun fromJson(reader: JsonReader): CarListRequest {
        // mask0 starts with every bit set. Each defaulted property clears its own bit when its key
        // appears, so a bit still set at the end means "use the default". Bits 1 to 3 belong to
        // the required properties and are never cleared.
        var mask0 = -1
        var serviceTypeCode: SearchServiceType? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var searchRange: String? = null
        var tagNumberList: List<Int>? = null
        var b2cSearchCondition: CarListRequest.B2cSearchCondition? = null
        var tagSearchAndFlag: Boolean? = null
        var fetchOffset: Int? = null
        var maxFetchLength: Int? = null
        var isPickupFlag: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null still clears bit 0. Because the
                    // default is also null, an explicit null and a missing key end the same.
                    serviceTypeCode = nullableSearchServiceTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // A JSON null for a required field fails here, before the object is complete.
                    // A missing key is caught later by missingProperty.
                    if (latitude == null) {
                        throw unexpectedNull(
                            "latitude", "latitude", reader
                        )
                    }
                }

                2 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw unexpectedNull(
                            "longitude", "longitude", reader
                        )
                    }
                }

                3 -> {
                    searchRange = stringAdapter.fromJson(reader)
                    if (searchRange == null) {
                        throw unexpectedNull(
                            "searchRange", "searchRange", reader
                        )
                    }
                }

                4 -> {
                    tagNumberList = nullableListOfIntAdapter.fromJson(reader)
                    // The bits jump from 0x01 to 0x10 because bits 1 to 3 match the parameter
                    // positions of latitude, longitude and searchRange.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    b2cSearchCondition = nullableB2cSearchConditionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    tagSearchAndFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    fetchOffset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    maxFetchLength = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    isPickupFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc0e has bits 0 and 4 to 9 cleared, which means every defaulted key was seen. For
        // example, input with every key except isPickupFlag leaves mask0 at 0xfffffe0e with bit 9
        // still set. It then falls through to the reflective path, where isPickupFlag takes its
        // default.
        if (mask0 == 0xfffffc0e.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarListRequest(
                serviceTypeCode = serviceTypeCode,
                latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw missingProperty("longitude", "longitude", reader),
                searchRange = searchRange ?: throw missingProperty(
                    "searchRange",
                    "searchRange", reader
                ),
                tagNumberList = tagNumberList,
                b2cSearchCondition = b2cSearchCondition,
                tagSearchAndFlag = tagSearchAndFlag,
                fetchOffset = fetchOffset,
                maxFetchLength = maxFetchLength,
                isPickupFlag = isPickupFlag
            )
        }
        // Some defaults are missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<CarListRequest> = this.constructorRef ?:
        CarListRequest::class.java.getDeclaredConstructor(
            SearchServiceType::class.java,
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            MutableList::class.java,
            CarListRequest.B2cSearchCondition::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The argument order must match the parameter types given to getDeclaredConstructor. mask0
        // tells the constructor which parameters take their defaults, and the final null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            serviceTypeCode,
            latitude ?: throw missingProperty("latitude", "latitude", reader),
            longitude ?: throw missingProperty("longitude", "longitude", reader),
            searchRange ?: throw missingProperty("searchRange", "searchRange", reader),
            tagNumberList,
            b2cSearchCondition,
            tagSearchAndFlag,
            fetchOffset,
            maxFetchLength,
            isPickupFlag,
            mask0,
            null
        )
    }

    /**
     * A null request is refused here; nullable callers go through nullSafe(). Every property is
     * written, including null ones, and whether a null appears in the output is left to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CarListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceTypeCode")
        nullableSearchServiceTypeAdapter.toJson(writer, value.serviceTypeCode)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("searchRange")
        stringAdapter.toJson(writer, value.searchRange)
        writer.name("tagNumberList")
        nullableListOfIntAdapter.toJson(writer, value.tagNumberList)
        writer.name("b2cSearchCondition")
        nullableB2cSearchConditionAdapter.toJson(writer, value.b2cSearchCondition)
        writer.name("tagSearchAndFlag")
        nullableBooleanAdapter.toJson(writer, value.tagSearchAndFlag)
        writer.name("fetchOffset")
        nullableIntAdapter.toJson(writer, value.fetchOffset)
        writer.name("maxFetchLength")
        nullableIntAdapter.toJson(writer, value.maxFetchLength)
        writer.name("isPickupFlag")
        nullableBooleanAdapter.toJson(writer, value.isPickupFlag)
        writer.endObject()
    }

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(CarListRequest)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CarListRequest").append(')')
    }
}

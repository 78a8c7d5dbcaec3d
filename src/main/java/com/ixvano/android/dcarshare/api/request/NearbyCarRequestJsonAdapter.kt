/*
 * Converts NearbyCarRequest to and from a JSON object whose keys are the property names. fromJson
 * reads the keys in any order into locals, skips unknown ones, and records in a bit mask which
 * parameters that have defaults were present. If all five appeared, it calls the primary
 * constructor. Otherwise it calls the default-arguments constructor, looked up once by reflection
 * and kept in constructorRef, passing the mask so the absent parameters take their defaults.
 * toJson writes all ten properties in declaration order.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearbyCarRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NearbyCarRequest>() {
    /**
     * selectName returns the index of the name in this list, so the order must match the branches
     * in fromJson; each index also equals the constructor parameter number used for the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
            "searchRange", "tagNumberList", "tagSearchAndFlag", "b2cSearchCondition",
            "maxFetchLength", "startDatePlan", "returnDatePlan", "isReservationAvailable")

    /**
     * A JSON null for latitude or longitude ends in an exception instead of a stored null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "searchRange")

    /**
     * Built from a parameterized List of boxed Int, so elements are read as Int while the list
     * itself may be null.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter<List<Int>?>(Types.newParameterizedType(MutableList::class.java,
                    Int::class.javaObjectType), emptySet(), "tagNumberList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
                    "tagSearchAndFlag")

    private val nullableB2cSearchConditionAdapter: JsonAdapter<CarListRequest.B2cSearchCondition?> =
            moshi.adapter<CarListRequest.B2cSearchCondition?>(CarListRequest.B2cSearchCondition::class.java,
                    emptySet(), "b2cSearchCondition")

    private val nullableIntAdapter: JsonAdapter<Int?>  = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "maxFetchLength")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "startDatePlan")

    @Volatile
    private var constructorRef: Constructor<NearbyCarRequest>? = null

    /**
     * 38 is exactly the length of "GeneratedJsonAdapter(NearbyCarRequest)".
     */
    override fun toString(): String = buildString(38) {
                append("GeneratedJsonAdapter(").append("NearbyCarRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): NearbyCarRequest {
        // Null means the key was not read yet; for nullable fields an explicit JSON null looks the
        // same, which is why presence is tracked in mask.
        var latitude = null as Double?
        var longitude = null as Double?
        var searchRange: String? = null
        var tagNumberList: List<Int>? = null
        var tagSearchAndFlag: Boolean? = null
        var b2cSearchCondition: CarListRequest.B2cSearchCondition? = null
        var maxFetchLength: Int? = null
        var startDatePlan: String? = null
        var returnDatePlan: String? = null
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        var isReservationAvailable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                1 ->
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                2 ->
                    searchRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchRange",
                        "searchRange", reader)
                // 0xfffffff7 has every bit but bit 3 set, so this records that tagNumberList was
                // present, even with a null value; the other defaulted fields clear bits 4, 5, 6
                // and 9 the same way.
                3 -> {
                    tagNumberList = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    tagSearchAndFlag = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    b2cSearchCondition = nullableB2cSearchConditionAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    maxFetchLength = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                // startDatePlan and returnDatePlan have no default, so they clear no bit and stay
                // null when absent.
                7 ->
                    startDatePlan = nullableStringAdapter.fromJson(reader)
                8 ->
                    returnDatePlan = nullableStringAdapter.fromJson(reader)
                9 -> {
                    isReservationAvailable = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null yields null here, while a missing key leaves bit 9 set
                    // and later yields the default true.
                    mask = mask and 0xfffffdff.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        when {
            // 0xfffffd87 is -1 with bits 3, 4, 5, 6 and 9 cleared (0x278). The required-field
            // checks are repeated below because this branch returns early.
            mask == 0xfffffd87.toInt() -> {
                // All defaulted parameters were present, so the primary constructor can be used
                if (latitude == null) throw Util.missingProperty("latitude", "latitude", reader)
                if (longitude == null) throw Util.missingProperty("longitude", "longitude", reader)
                val `searchRange_` = searchRange ?: throw Util.missingProperty(
                "searchRange",
                "searchRange", reader)
                return NearbyCarRequest(
                    latitude = latitude,
                    longitude = longitude,
                    searchRange = `searchRange_`,
                    tagNumberList = tagNumberList,
                    tagSearchAndFlag = tagSearchAndFlag,
                    b2cSearchCondition = b2cSearchCondition,
                    maxFetchLength = maxFetchLength,
                    startDatePlan = startDatePlan,
                    returnDatePlan = returnDatePlan,
                    isReservationAvailable = isReservationAvailable)
            }
            else -> {}
        }
        // Example: JSON with only latitude, longitude and searchRange leaves mask at -1, so this
        // path runs and gives null to the four nullable filters and true to
        // isReservationAvailable. The parameter type list, which ends with the Int mask and the
        // marker, must match the constructor exactly, or getDeclaredConstructor throws.
        val localConstructorRef = constructorRef
                ?: @Suppress("UNCHECKED_CAST")
                (NearbyCarRequest::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
                List::class.java, Boolean::class.javaObjectType,
                CarListRequest.B2cSearchCondition::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                })
        // A missing required key throws here, with the reader's path, before newInstance is
        // reached.
        if (latitude == null) throw Util.missingProperty("latitude", "latitude", reader)
        if (longitude == null) throw Util.missingProperty("longitude", "longitude", reader)
        val `searchRange_` = searchRange ?: throw Util.missingProperty(
        "searchRange",
        "searchRange", reader)
        // Arguments go in constructor order, then the mask; wherever a parameter's bit is still
        // set, the passed value is replaced by that parameter's default.
        return localConstructorRef.newInstance(
            // Double
            latitude,
            // Double
            longitude,
            // String
            `searchRange_`,
            tagNumberList,
            tagSearchAndFlag,
            b2cSearchCondition,
            maxFetchLength,
            startDatePlan,
            returnDatePlan,
            isReservationAvailable,
            // Int
            mask,
            /* DefaultConstructorMarker */ null
            )
    }

    /**
     * Every property is handed to its adapter, including nulls, so whether null fields appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter,
            value_: NearbyCarRequest?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("searchRange")
        stringAdapter.toJson(writer, value_.searchRange)
        writer.name("tagNumberList")
        nullableListOfIntAdapter.toJson(writer, value_.tagNumberList)
        writer.name("tagSearchAndFlag")
        nullableBooleanAdapter.toJson(writer, value_.tagSearchAndFlag)
        writer.name("b2cSearchCondition")
        nullableB2cSearchConditionAdapter.toJson(writer, value_.b2cSearchCondition)
        writer.name("maxFetchLength")
        nullableIntAdapter.toJson(writer, value_.maxFetchLength)
        writer.name("startDatePlan")
        nullableStringAdapter.toJson(writer, value_.startDatePlan)
        writer.name("returnDatePlan")
        nullableStringAdapter.toJson(writer, value_.returnDatePlan)
        writer.name("isReservationAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isReservationAvailable)
        writer.endObject()
    }
}

/*
 * Converts HomeInfoRequest to and from a JSON object one field at a time. fromJson matches each
 * key against options and reads it with the adapter for that property's type. It rejects null or
 * missing required fields and records in the bit mask mask0 which of the six optional fields
 * appeared. When all six appeared it calls the primary constructor; otherwise it looks up the
 * defaults constructor once by reflection, caches it in constructorRef, and lets the mask choose
 * defaults. toJson writes all ten properties in declaration order under their JSON names.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HomeInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoRequest>() {

    /**
     * Key order sets the index that selectName returns, so it must match the when branches in
     * fromJson; for example, index 4 is carTagInfos, which goes into tagList.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "searchCode",
            "latitude",
            "longitude",
            "searchRange",
            "carTagInfos",
            "carTypeClassCodeInfos",
            "capacity",
            "smokableFlag",
            "tagSearchAndFlag",
            "searchData",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "searchCode")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "searchRange")

    private val nullableListOfCarTagInfoAdapter: JsonAdapter<List<HomeInfoRequest.CarTagInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeInfoRequest.CarTagInfo::class.java),
            emptySet(),
            "tagList",
        )

    private val nullableListOfCarTypeClassCodeInfoAdapter: JsonAdapter<List<HomeInfoRequest.CarTypeClassCodeInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeInfoRequest.CarTypeClassCodeInfo::class.java),
            emptySet(),
            "classCodeList",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "capacity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "smokableFlag")

    /**
     * This has the same Java type as stringAdapter, and branch 9 stores its result without a null
     * check, so searchData may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "searchData")

    /**
     * The defaults constructor is looked up on first need and then reused. Volatile makes a
     * reference stored by one thread visible to others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HomeInfoRequest>? = null

    /**
     * This is a fixed label for debugging; 37 only sizes the builder.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HomeInfoRequest").append(')') }

    override fun fromJson(reader: JsonReader): HomeInfoRequest {
        var searchCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var searchRange: Int? = null
        var tagList: List<HomeInfoRequest.CarTagInfo>? = null
        var classCodeList: List<HomeInfoRequest.CarTypeClassCodeInfo>? = null
        var capacity: Int? = null
        var smokableFlag: Boolean? = null
        var tagSearchAndFlag: Boolean? = null
        var searchData: String? = null
        
        // All bits start set. Bits 4 to 9 stand for constructor parameters 4 to 9 (tagList through
        // searchData), and a set bit means the key was absent, so the default is used. Each
        // optional branch clears its bit, even when the value it read is null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys return -1 and are
            // skipped together with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchCode = stringAdapter.fromJson(reader)
                    if (searchCode == null) {
                        // An explicit null for a required field fails here at the reader's
                        // position, before the later check for missing fields.
                        throw Util.unexpectedNull("searchCode", "searchCode", reader)
                    }
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                2 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                3 -> {
                    searchRange = intAdapter.fromJson(reader)
                    if (searchRange == null) {
                        throw Util.unexpectedNull("searchRange", "searchRange", reader)
                    }
                }
                4 -> {
                    tagList = nullableListOfCarTagInfoAdapter.fromJson(reader)
                    // 0x10 is bit 4, which matches tagList's place as the fifth constructor
                    // parameter; the later branches go up to 0x200 for searchData.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    classCodeList = nullableListOfCarTypeClassCodeInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    capacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    smokableFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    tagSearchAndFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    searchData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed
        if (mask0 == 0x3f0.inv()) {
            // Required fields are checked only after the whole object is read, so their position
            // in the JSON does not matter.
            if (searchCode == null) {
                throw Util.missingProperty("searchCode", "searchCode", reader)
            }
            if (latitude == null) {
                throw Util.missingProperty("latitude", "latitude", reader)
            }
            if (longitude == null) {
                throw Util.missingProperty("longitude", "longitude", reader)
            }
            if (searchRange == null) {
                throw Util.missingProperty("searchRange", "searchRange", reader)
            }
            // For example, with all six optional keys present, mask0 is -1 with bits 4 to 9
            // cleared, which equals 0x3f0.inv(), so the object is built without reflection.
            return HomeInfoRequest(
                searchCode,
                latitude,
                longitude,
                searchRange,
                tagList,
                classCodeList,
                capacity,
                smokableFlag,
                tagSearchAndFlag,
                searchData,
            )
        }

        // Defaults constructor: the mask marks the properties that keep their default value
        var ctor = constructorRef
        if (ctor == null) {
            // This list must match HomeInfoRequest's constructor exactly: the ten property types
            // in order (primitive double and int for the non-null numbers, boxed types for the
            // nullable ones), then the Int mask and the marker type. Adding or reordering a
            // property means changing this list, options, the when branches and the bit values
            // together.
            ctor = HomeInfoRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.java,
                Double::class.java,
                Int::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )!!
            constructorRef = ctor
        }

        // These checks are repeated here because this path skips the ones above.
        if (searchCode == null) {
            throw Util.missingProperty("searchCode", "searchCode", reader)
        }
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }
        if (searchRange == null) {
            throw Util.missingProperty("searchRange", "searchRange", reader)
        }

        // For example, JSON with only the four required keys leaves mask0 at -1, so bits 4 to 9
        // are set and every optional property takes its null default. Bits 0 to 3 are also set,
        // but those parameters have no default, so the values passed in are used. The trailing
        // null fills the marker slot.
        return ctor.newInstance(
            searchCode,
            latitude,
            longitude,
            searchRange,
            tagList,
            classCodeList,
            capacity,
            smokableFlag,
            tagSearchAndFlag,
            searchData,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchCode")
        stringAdapter.toJson(writer, value_.searchCode)

        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)

        writer.name("searchRange")
        intAdapter.toJson(writer, value_.searchRange)

        // Optional properties are passed to the writer even when null, and whether a null appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("carTagInfos")
        nullableListOfCarTagInfoAdapter.toJson(writer, value_.tagList)

        writer.name("carTypeClassCodeInfos")
        nullableListOfCarTypeClassCodeInfoAdapter.toJson(writer, value_.classCodeList)

        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value_.capacity)

        writer.name("smokableFlag")
        nullableBooleanAdapter.toJson(writer, value_.smokableFlag)

        writer.name("tagSearchAndFlag")
        nullableBooleanAdapter.toJson(writer, value_.tagSearchAndFlag)

        writer.name("searchData")
        nullableStringAdapter.toJson(writer, value_.searchData)

        writer.endObject()
    }
}

/*
 * Converts the nested B2cSearchCondition filter to and from JSON, working like the CarListRequest
 * adapter but with three optional properties and no required ones. fromJson records in mask0 which
 * keys appeared. It then calls the constructor directly, or calls the reflective defaults
 * constructor when any key was absent. toJson writes all three properties in order.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarListRequest_B2cSearchConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarListRequest.B2cSearchCondition>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName map to the mask bits 0x01, 0x02 and 0x04 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("carTypeClassCodeList", "capacity", "smokableFlag")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(), "carTypeClassCodeList"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "capacity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "smokableFlag")

    /**
     * Filled on the first reflective lookup and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<CarListRequest.B2cSearchCondition>? =
        null

    /**
     * No property is required, so an empty object {} yields a condition with every field null by
     * way of the defaults constructor. Unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): CarListRequest.B2cSearchCondition {
        var mask0 = -1
        var carTypeClassCodeList: List<String>? = null
        var capacity: Int? = null
        var smokableFlag: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null also clears the bit, which gives the same null that the default
                    // would.
                    carTypeClassCodeList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    capacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    smokableFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. For example, input {"capacity":4} leaves
        // mask0 at 0xfffffffd with bits 0 and 2 still set. carTypeClassCodeList and smokableFlag
        // then take their defaults through the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarListRequest.B2cSearchCondition(
                carTypeClassCodeList = carTypeClassCodeList,
                capacity = capacity,
                smokableFlag = smokableFlag
            )
        }
        // Some defaults are missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<CarListRequest.B2cSearchCondition> = this.constructorRef ?:
        CarListRequest.B2cSearchCondition::class.java.getDeclaredConstructor(
            MutableList::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The arguments follow the parameter order given to getDeclaredConstructor: the three
        // values, then the mask, then null for the marker.
        return localConstructor.newInstance(
            carTypeClassCodeList,
            capacity,
            smokableFlag,
            mask0,
            null
        )
    }

    /**
     * A null value is refused, so nullable contexts must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CarListRequest.B2cSearchCondition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carTypeClassCodeList")
        nullableListOfStringAdapter.toJson(writer, value.carTypeClassCodeList)
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value.capacity)
        writer.name("smokableFlag")
        nullableBooleanAdapter.toJson(writer, value.smokableFlag)
        writer.endObject()
    }

    /**
     * 55 is the exact length of "GeneratedJsonAdapter(CarListRequest.B2cSearchCondition)".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CarListRequest.B2cSearchCondition")
            .append(')')
    }
}

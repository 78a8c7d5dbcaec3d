/*
 * Reads and writes one CapacitySearchItem as a JSON object with the required keys num and check.
 * fromJson accepts them in any order, skips other keys and builds the item only after the object
 * closes.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailSearchLayout_QuanoRexSearchInfo_CapacitySearchInfo_CapacitySearchItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CapacitySearchItem>() {

    /**
     * Index 0 is num and index 1 is check, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "num",
        "check"
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "num"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "check"
    )

    /**
     * Trace of {"check":true,"num":4,"x":1}: index 1 sets check, index 0 sets num and -1 skips x,
     * which yields CapacitySearchItem(num = 4, check = true).
     */
    override fun fromJson(reader: JsonReader): CapacitySearchItem {
        var num: Int? = null
        var check: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> num = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("num", "num", reader)

                1 -> check = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("check", "check", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {"num":4} gets past the loop but throws here, because check was never
        // assigned.
        return CapacitySearchItem(
            num = num ?: throw missingProperty("num", "num", reader),
            check = check ?: throw missingProperty("check", "check", reader)
        )
    }

    /**
     * Output order is always num then check, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: CapacitySearchItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.name("check")
        booleanAdapter.toJson(writer, value_.check)
        writer.endObject()
    }

    /**
     * 97 = 21 for the prefix + 75 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(97) {
        append("GeneratedJsonAdapter(")
            .append("DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem")
            .append(')')
    }
}

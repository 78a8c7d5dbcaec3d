/*
 * Converts the basic fee object, which carries one integer under "basicFee", to and from JSON.
 * Reading loops over every name, keeps the last "basicFee" value and skips the rest. A null value
 * throws at once, and an absent key throws after the object ends.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.QuanoRexCalculationResponse.BasicFeeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class QuanoRexCalculationResponse_BasicFeeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasicFeeInfo>() {
    private val options: JsonReader.Options = 
            JsonReader.Options.of("basicFee")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "basicFee")

    /**
     * The capacity of 62 equals the length of the built text: 21 characters for the prefix, 40 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("QuanoRexCalculationResponse.BasicFeeInfo").append(')')
            }

    override fun fromJson(reader: JsonReader): BasicFeeInfo {
        var basicFee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    basicFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicFee", "basicFee", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasicFeeInfo(
                basicFee = basicFee ?: throw Util.missingProperty("basicFee", "basicFee", reader)
        )
    }

    /**
     * Writing mirrors reading: one object with one key. A null input throws instead of producing a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasicFeeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basicFee")
        intAdapter.toJson(writer, value_.basicFee)
        writer.endObject()
    }
}

/*
 * Converts B2cCalculationResponse.BasicFeeInfo to and from a JSON object with two required integer
 * keys, basicFee and timeFee. One Int adapter serves both keys. Values collect in nullable locals
 * while the object is read and are checked once it closes. Unknown keys are skipped and duplicates
 * keep the last value.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2cCalculationResponse_BasicFeeInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2cCalculationResponse.BasicFeeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basicFee", "timeFee")
    /**
     * Shared by both fields because both are plain Int with no qualifier annotations.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "basicFee")

    override fun fromJson(reader: JsonReader): B2cCalculationResponse.BasicFeeInfo {
        var basicFee: Int? = null
        var timeFee: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> basicFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicFee", "basicFee", reader)
                1 -> timeFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFee", "timeFee", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key fails with missingProperty, checked basicFee first, then timeFee; a zero
        // fee is an ordinary value and passes.
        return B2cCalculationResponse.BasicFeeInfo(
            basicFee = basicFee ?: throw Util.missingProperty("basicFee", "basicFee", reader),
            timeFee = timeFee ?: throw Util.missingProperty("timeFee", "timeFee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: B2cCalculationResponse.BasicFeeInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("basicFee")
        intAdapter.toJson(writer, value.basicFee)
        writer.name("timeFee")
        intAdapter.toJson(writer, value.timeFee)
        writer.endObject()
    }

    /**
     * 57 = 21 for the prefix + 35 for the nested class name + 1.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("B2cCalculationResponse.BasicFeeInfo").append(')')
    }
}

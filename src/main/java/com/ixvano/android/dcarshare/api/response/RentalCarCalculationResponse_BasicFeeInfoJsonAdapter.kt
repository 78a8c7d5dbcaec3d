/*
 * Reads and writes RentalCarCalculationResponse.BasicFeeInfo, whose basicFee and planFee are both
 * optional integers. One nullable Int adapter serves both fields. It is built once from Moshi with
 * the boxed Integer type, so it can carry null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RentalCarCalculationResponse_BasicFeeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RentalCarCalculationResponse.BasicFeeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basicFee", "planFee")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "basicFee"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RentalCarCalculationResponse.BasicFeeInfo)"
    }
    override fun fromJson(reader: JsonReader): RentalCarCalculationResponse.BasicFeeInfo {
        var basicFee: Int? = null
        var planFee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required-field adapters, this one has no null check and no
                // missing-property check. An explicit null and an absent name both leave the value
                // null, so {} yields BasicFeeInfo(null, null).
                0 -> basicFee = nullableIntAdapter.fromJson(reader)
                1 -> planFee = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RentalCarCalculationResponse.BasicFeeInfo(
            basicFee = basicFee,
            planFee = planFee
        )
    }
    override fun toJson(writer: JsonWriter, value_: RentalCarCalculationResponse.BasicFeeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always passed to the writer, even when the value is null. How a null
        // value is emitted is left to the nullable adapter and the writer.
        writer.name("basicFee")
        nullableIntAdapter.toJson(writer, value_.basicFee)
        writer.name("planFee")
        nullableIntAdapter.toJson(writer, value_.planFee)
        writer.endObject()
    }
}

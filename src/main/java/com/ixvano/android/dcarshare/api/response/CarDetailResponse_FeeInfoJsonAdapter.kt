/*
 * Reads and writes one FeeInfo JSON object of the form {"planName": string, "fee": int}. Keys are
 * matched by index and unknown ones skipped, and each field must be both present and non-null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarDetailResponse_FeeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CarDetailResponse.FeeInfo>() {
    /**
     * Index 0 is planName and index 1 is fee, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("planName", "fee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fee")

    override fun fromJson(reader: JsonReader): CarDetailResponse.FeeInfo {
        var planName: String? = null
        var fee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"fee":300,"planName":"x"}, selectName gives 1 and then 0, so key order in the
            // input does not matter.
            when (reader.selectName(options)) {
                0 -> {
                    planName = stringAdapter.fromJson(reader)
                    if (planName == null) {
                        throw Util.unexpectedNull("planName", "planName", reader)
                    }
                }
                1 -> {
                    fee = intAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Following skipName, this drops the unmatched key's whole value, nested or
                    // not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking a key, such as {"planName":"x"}, throws missingProperty for fee here
        // rather than building a FeeInfo with a default.
        return CarDetailResponse.FeeInfo(
            planName = planName ?: throw Util.missingProperty("planName", "planName", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarDetailResponse.FeeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("planName")
        stringAdapter.toJson(writer, value_.planName)
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 = 21 prefix characters + 25 for CarDetailResponse.FeeInfo + 1 for the closing
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CarDetailResponse.FeeInfo")
            append(')')
        }
    }
}

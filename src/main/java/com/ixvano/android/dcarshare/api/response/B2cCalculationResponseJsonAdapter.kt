/*
 * Converts B2cCalculationResponse to and from a JSON object, delegating the feeInfo and
 * basicFeeInfo values to the nested-type adapters obtained from Moshi. Both keys are required.
 * Reading keeps each value in a nullable local until the object ends, then builds the result or
 * fails. Unknown keys are skipped, and writing emits both keys in declaration order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2cCalculationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<B2cCalculationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feeInfo", "basicFeeInfo")
    private val feeInfoAdapter: JsonAdapter<B2cCalculationResponse.FeeInfo> =
        moshi.adapter(B2cCalculationResponse.FeeInfo::class.java, emptySet(), "feeInfo")
    private val basicFeeInfoAdapter: JsonAdapter<B2cCalculationResponse.BasicFeeInfo> =
        moshi.adapter(B2cCalculationResponse.BasicFeeInfo::class.java, emptySet(), "basicFeeInfo")

    override fun fromJson(reader: JsonReader): B2cCalculationResponse {
        var feeInfo: B2cCalculationResponse.FeeInfo? = null
        var basicFeeInfo: B2cCalculationResponse.BasicFeeInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails with unexpectedNull, which is distinct
                // from a key that never appears.
                0 -> feeInfo = feeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeInfo", "feeInfo", reader)
                1 -> basicFeeInfo = basicFeeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicFeeInfo", "basicFeeInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked only after endObject, so key order in the input does not matter. A missing key
        // raises missingProperty for the first absent one, checking feeInfo before basicFeeInfo.
        return B2cCalculationResponse(
            feeInfo = feeInfo ?: throw Util.missingProperty("feeInfo", "feeInfo", reader),
            basicFeeInfo = basicFeeInfo ?: throw Util.missingProperty("basicFeeInfo", "basicFeeInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: B2cCalculationResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feeInfo")
        feeInfoAdapter.toJson(writer, value.feeInfo)
        writer.name("basicFeeInfo")
        basicFeeInfoAdapter.toJson(writer, value.basicFeeInfo)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("B2cCalculationResponse").append(')')
    }
}

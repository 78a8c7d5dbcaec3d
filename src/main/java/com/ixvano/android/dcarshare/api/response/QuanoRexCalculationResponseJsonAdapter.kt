/*
 * Reads a calculation response object by passing "feeInfo" and "basicFeeInfo" to their own
 * Moshi-resolved adapters, then builds the response only if both were present. Unknown keys are
 * skipped. Writing always emits both keys, in that order.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.QuanoRexCalculationResponse.BasicFeeInfo
import com.ixvano.android.dcarshare.api.response.QuanoRexCalculationResponse.FeeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes QuanoRexCalculationResponse, whose two required keys are "feeInfo" and
 * "basicFeeInfo".
 */
class QuanoRexCalculationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuanoRexCalculationResponse>() {
    /**
     * Indexes 0 and 1 here are the branch numbers tested in fromJson, so the order must stay in
     * step with them.
     */
    private val options: JsonReader.Options = 
            JsonReader.Options.of("feeInfo", "basicFeeInfo")
    private val feeInfoAdapter: JsonAdapter<FeeInfo> = moshi.adapter(FeeInfo::class.java, emptySet(),
            "feeInfo")
    /**
     * Nested objects are delegated rather than parsed here, so their own required-key checks apply
     * inside them.
     */
    private val basicFeeInfoAdapter: JsonAdapter<BasicFeeInfo> =
            moshi.adapter(BasicFeeInfo::class.java, emptySet(), "basicFeeInfo")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("QuanoRexCalculationResponse").append(')') }

    override fun fromJson(reader: JsonReader): QuanoRexCalculationResponse {
        var feeInfo: FeeInfo? = null
        var basicFeeInfo: BasicFeeInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for either nested object throws immediately, and a repeated
                    // key replaces the earlier value.
                    feeInfo = feeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeInfo", "feeInfo", reader)
                }
                1 -> {
                    basicFeeInfo = basicFeeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicFeeInfo", "basicFeeInfo", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after endObject, so an object holding "feeInfo"
        // alone is fully consumed before it fails on "basicFeeInfo".
        return QuanoRexCalculationResponse(
                feeInfo = feeInfo ?: throw Util.missingProperty("feeInfo", "feeInfo", reader),
                basicFeeInfo = basicFeeInfo ?: throw Util.missingProperty("basicFeeInfo", "basicFeeInfo", reader)
        )
    }

    /**
     * Throws on null instead of writing a JSON null; wrapping the adapter in nullSafe() handles
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: QuanoRexCalculationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeInfo")
        feeInfoAdapter.toJson(writer, value_.feeInfo)
        writer.name("basicFeeInfo")
        basicFeeInfoAdapter.toJson(writer, value_.basicFeeInfo)
        writer.endObject()
    }
}

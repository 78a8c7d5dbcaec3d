/*
 * Reads and writes RentalCarCalculationResponse as a JSON object with two required nested objects,
 * feeInfo and basicFeeInfo. Each nested object is delegated to the adapter Moshi returns for
 * FeeInfo or BasicFeeInfo. Those adapters are looked up once in the constructor, and the rules for
 * their own fields live in them. fromJson collects both values in any order and skips unknown
 * names. It checks presence only after endObject, so a missing field is reported after the whole
 * object has been consumed. toJson writes feeInfo, then basicFeeInfo.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalCarCalculationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RentalCarCalculationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feeInfo", "basicFeeInfo")
    private val feeInfoAdapter: JsonAdapter<RentalCarCalculationResponse.FeeInfo> =
        moshi.adapter(
            RentalCarCalculationResponse.FeeInfo::class.java, emptySet(), "feeInfo"
        )
    private val basicFeeInfoAdapter: JsonAdapter<RentalCarCalculationResponse.BasicFeeInfo> =
        moshi.adapter(
            RentalCarCalculationResponse.BasicFeeInfo::class.java, emptySet(), "basicFeeInfo"
        )

    override fun toString(): String = "GeneratedJsonAdapter(RentalCarCalculationResponse)"
    override fun fromJson(reader: JsonReader): RentalCarCalculationResponse {
        var feeInfo: RentalCarCalculationResponse.FeeInfo? = null
        var basicFeeInfo: RentalCarCalculationResponse.BasicFeeInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is feeInfo and index 1 is basicFeeInfo, matching their order in options. A
            // JSON null for either throws at once; for example, {"feeInfo":null,"basicFeeInfo":{}}
            // fails before basicFeeInfo is read.
            when (reader.selectName(options)) {
                0 -> feeInfo = feeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "feeInfo", "feeInfo", reader
                )
                1 -> basicFeeInfo = basicFeeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "basicFeeInfo", "basicFeeInfo", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in declaration order, so when both are absent the error names
        // feeInfo.
        if (feeInfo == null) {
            throw Util.missingProperty("feeInfo", "feeInfo", reader)
        }
        if (basicFeeInfo == null) {
            throw Util.missingProperty("basicFeeInfo", "basicFeeInfo", reader)
        }
        return RentalCarCalculationResponse(
            feeInfo = feeInfo,
            basicFeeInfo = basicFeeInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalCarCalculationResponse?) {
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

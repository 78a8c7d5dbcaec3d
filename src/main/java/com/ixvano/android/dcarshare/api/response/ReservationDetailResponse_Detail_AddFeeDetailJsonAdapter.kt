/*
 * Reads and writes ReservationDetailResponse.Detail.AddFeeDetail, which holds a fee name, an
 * integer fee and a code string, all three required. Both strings share one adapter, and fee uses
 * the primitive Int adapter. fromJson collects the three values in any order and checks that each
 * is present only after endObject. toJson writes them back under the same three keys, in table
 * order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationDetailResponse_Detail_AddFeeDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationDetailResponse.Detail.AddFeeDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feeName",
        "fee",
        "addFeeKubunCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "feeName")

    /**
     * Int::class.java is the primitive int type, unlike the boxed type used for nullable Ints
     * elsewhere. The elvis in fromJson still turns any null result into unexpectedNull for fee.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "fee")

    /**
     * Example: {"feeName":"x","fee":500,"addFeeKubunCode":"01"} gives fee 500. Leaving out fee
     * throws missingProperty for fee once the object has been closed. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ReservationDetailResponse.Detail.AddFeeDetail {
        var feeName: String? = null
        var fee: Int? = null
        var addFeeKubunCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeName",
                    "feeName", reader)
                1 -> fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee",
                    reader)
                2 -> addFeeKubunCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addFeeKubunCode", "addFeeKubunCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationDetailResponse.Detail.AddFeeDetail(
            feeName = feeName ?: throw Util.missingProperty("feeName", "feeName", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
            addFeeKubunCode = addFeeKubunCode ?: throw Util.missingProperty("addFeeKubunCode",
                "addFeeKubunCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: ReservationDetailResponse.Detail.AddFeeDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeName")
        stringAdapter.toJson(writer, value.feeName)
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.name("addFeeKubunCode")
        stringAdapter.toJson(writer, value.addFeeKubunCode)
        writer.endObject()
    }

    /**
     * 67 is the exact length: 21 for the prefix, 45 for the nested type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("ReservationDetailResponse.Detail.AddFeeDetail")
        append(')')
    }
}

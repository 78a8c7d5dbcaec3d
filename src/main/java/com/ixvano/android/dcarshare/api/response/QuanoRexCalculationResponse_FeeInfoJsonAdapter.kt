/*
 * Moshi adapter for QuanoRexCalculationResponse.FeeInfo, an object with one integer key, fee.
 * Parsing reads fee through Moshi's Int adapter, skips unrelated keys, and throws for a null or
 * missing fee. Writing outputs just that key.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QuanoRexCalculationResponse_FeeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuanoRexCalculationResponse.FeeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fee")
    /**
     * Int::class.java is the primitive int type. Its Moshi adapter reads a JSON number that fits
     * in an int and fails otherwise, for example on 2.5 or on a value above 2147483647.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    override fun fromJson(reader: JsonReader): QuanoRexCalculationResponse.FeeInfo {
        var fee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fee = intAdapter.fromJson(reader) ?: throw unexpectedNull("fee", "fee", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The boxed fee is unwrapped here, and no default applies when the key is absent.
        return QuanoRexCalculationResponse.FeeInfo(
            fee = fee ?: throw missingProperty("fee", "fee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuanoRexCalculationResponse.FeeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuanoRexCalculationResponse.FeeInfo)"
}

/*
 * Converts B2cCalculationResponse.FeeInfo to and from a JSON object holding one required integer
 * key, fee; any other key is read past and skipped.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2cCalculationResponse_FeeInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2cCalculationResponse.FeeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fee")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    override fun fromJson(reader: JsonReader): B2cCalculationResponse.FeeInfo {
        var fee: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the Int adapter is rejected here, before the missing-key check is
                // reached.
                0 -> fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Input without a fee key, for example {}, reaches this point with fee still null and
        // fails with missingProperty.
        return B2cCalculationResponse.FeeInfo(
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: B2cCalculationResponse.FeeInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.endObject()
    }

    /**
     * 52 = 21 for the prefix + 30 for the nested class name + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("B2cCalculationResponse.FeeInfo").append(')')
    }
}

/*
 * Reads and writes RentalCarCalculationResponse.FeeInfo, a JSON object with one required integer,
 * fee. fromJson accepts the fields in any order and skips unknown names. It throws if fee is an
 * explicit null or is absent. toJson writes fee alone.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalCarCalculationResponse_FeeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RentalCarCalculationResponse.FeeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fee")
    /**
     * The primitive int class is requested, so this adapter deals in non-null Int. The !! relies
     * on Int always having a primitive class.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "fee"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RentalCarCalculationResponse.FeeInfo)"
    }
    override fun fromJson(reader: JsonReader): RentalCarCalculationResponse.FeeInfo {
        // The variable is typed Int? so that null can mark "not yet seen". After endObject, null
        // means fee never appeared; for example, {"other":1} reaches missingProperty.
        var fee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fee", "fee", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (fee == null) {
            throw Util.missingProperty("fee", "fee", reader)
        }
        return RentalCarCalculationResponse.FeeInfo(
            fee = fee
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalCarCalculationResponse.FeeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.endObject()
    }
}

/*
 * Converts between a fee JSON object and NearbyCarResponse.FeeInfo. fromJson requires a non-null
 * code string, accepts a missing or null fee, and ignores unknown keys. toJson writes code and
 * then fee.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NearbyCarResponse_FeeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyCarResponse.FeeInfo>() {

    /**
     * selectName index 0 is code and 1 is fee; unknown keys return -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "fee"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "fee"
    )

    override fun fromJson(reader: JsonReader): NearbyCarResponse.FeeInfo {
        var code: String? = null
        var fee: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null code fails here; a repeated code key keeps the last value.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                // Boxed Int adapter, so fee stays null when the key is absent or null.
                1 -> fee = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing code fails only after the whole object has been consumed.
        code ?: throw Util.missingProperty("code", "code", reader)

        return NearbyCarResponse.FeeInfo(
            code = code,
            fee = fee
        )
    }

    override fun toJson(writer: JsonWriter, value: NearbyCarResponse.FeeInfo?) {
        // Non-null only; use nullSafe() for nullable FeeInfo values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("fee")
        nullableIntAdapter.toJson(writer, value.fee)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NearbyCarResponse.FeeInfo)"
}

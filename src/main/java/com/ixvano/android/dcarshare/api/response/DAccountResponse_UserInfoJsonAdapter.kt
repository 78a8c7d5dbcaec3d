/*
 * Moshi adapter for DAccountResponse.UserInfo, stored as a JSON object with the single string key
 * dAccountId. fromJson finds the key among any others, skips those others, and throws if the value
 * is null or the key is absent. toJson writes that one key and throws on a null value, which
 * callers can avoid by wrapping the adapter with nullSafe.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DAccountResponse_UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DAccountResponse.UserInfo>() {
    private val options = JsonReader.Options.of("dAccountId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "dAccountId"
    )

    override fun fromJson(reader: JsonReader): DAccountResponse.UserInfo {
        var dAccountId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null decodes to null here and is turned into an error, not an empty
                    // id.
                    dAccountId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "dAccountId", "dAccountId", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If dAccountId appears twice, the later value wins, because each match overwrites the
        // local variable.
        return DAccountResponse.UserInfo(
            dAccountId = dAccountId ?: throw missingProperty("dAccountId", "dAccountId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DAccountResponse.UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dAccountId")
        stringAdapter.toJson(writer, value_.dAccountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DAccountResponse.UserInfo)"
}

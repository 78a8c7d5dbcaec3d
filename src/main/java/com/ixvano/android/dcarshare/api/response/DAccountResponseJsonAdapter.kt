/*
 * Moshi adapter for DAccountResponse, whose only JSON key is userInfo. Reading hands the nested
 * object to the adapter that Moshi supplies for DAccountResponse.UserInfo, so that adapter's rules
 * apply inside it. Other keys are skipped, and a null or missing userInfo throws. Writing emits
 * the single key and requires a non-null value.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userInfo")

    /**
     * Looked up once when this adapter is built, then reused for every nested read and write.
     */
    private val userInfoAdapter: JsonAdapter<DAccountResponse.UserInfo> = moshi.adapter(
        DAccountResponse.UserInfo::class.java,
        emptySet(),
        "userInfo"
    )

    override fun fromJson(reader: JsonReader): DAccountResponse {
        var userInfo: DAccountResponse.UserInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for userInfo and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userInfo", "userInfo", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is only detected after the whole object has been consumed, so an unknown
        // trailing key does not hide a missing userInfo.
        return DAccountResponse(
            userInfo = userInfo ?: throw missingProperty("userInfo", "userInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DAccountResponse)"
}

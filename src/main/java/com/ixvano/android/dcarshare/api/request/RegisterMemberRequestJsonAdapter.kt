/*
 * Reads and writes RegisterMemberRequest as a JSON object keyed "idmInf" and "trgtUsrKbn", and
 * hands the nested object to the IdmInfo adapter that Moshi supplies. idmInfo goes through the
 * constructor, while targetUserKbn is a body property that is set after construction. Because of
 * this, no default mask and no reflection are needed.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterMemberRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterMemberRequest>() {
    private val options = JsonReader.Options.of("idmInf", "trgtUsrKbn")

    private val idmInfoAdapter: JsonAdapter<RegisterMemberRequest.IdmInfo> =
        moshi.adapter<RegisterMemberRequest.IdmInfo>(
            RegisterMemberRequest.IdmInfo::class.java,
            emptySet(),
            "idmInfo"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "targetUserKbn")

    /**
     * 43 is exactly the length of "GeneratedJsonAdapter(RegisterMemberRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("RegisterMemberRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterMemberRequest {
        var idmInfo: RegisterMemberRequest.IdmInfo? = null
        var targetUserKbn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. A repeated known key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idmInfo = idmInfoAdapter.fromJson(reader)
                    // An explicit JSON null throws for either field, including targetUserKbn,
                    // which falls back to "LOGU" only when its key is absent.
                    if (idmInfo == null) {
                        throw Util.unexpectedNull("idmInfo", "idmInf", reader)
                    }
                }
                1 -> {
                    targetUserKbn = stringAdapter.fromJson(reader)
                    if (targetUserKbn == null) {
                        throw Util.unexpectedNull(
                            "targetUserKbn",
                            "trgtUsrKbn",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // idmInf is the only required key, and its absence throws with the reader's path.
        if (idmInfo == null) throw Util.missingProperty("idmInfo", "idmInf", reader)
        val result = RegisterMemberRequest(idmInfo)
        // Keep the property's default when it was absent from the JSON
        result.targetUserKbn = targetUserKbn ?: result.targetUserKbn
        return result
    }

    /**
     * Both keys are always written, idmInf first. A null request throws instead of being written
     * as null.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterMemberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idmInf")
        idmInfoAdapter.toJson(writer, value_.idmInfo)
        writer.name("trgtUsrKbn")
        stringAdapter.toJson(writer, value_.targetUserKbn)
        writer.endObject()
    }
}

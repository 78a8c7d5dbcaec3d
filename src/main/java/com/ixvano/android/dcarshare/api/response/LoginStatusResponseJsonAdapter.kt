/*
 * Converts LoginStatusResponse to and from a JSON object with three keys. fromJson reads the
 * members in any order into local nullable holders and skips unknown keys. It builds the object
 * only after the closing brace, so a missing flag is reported only once the whole object has been
 * read. toJson writes all three keys in a fixed order. One Boolean adapter serves both flags, and
 * a nullable String adapter handles the user status.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Reads and writes LoginStatusResponse; both flags are required, while dQuanoRexUserStatus may be
 * absent or null.
 */
public class LoginStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginStatusResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, so reordering these keys means
     * changing the when branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dQuanoRexLoginFlag",
        "dMarketLoginFlag", "dQuanoRexUserStatus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "dQuanoRexLoginFlag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dQuanoRexUserStatus")

    /**
     * The capacity 41 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 19
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LoginStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginStatusResponse {
        var dQuanoRexLoginFlag: Boolean? = null
        var dMarketLoginFlag: Boolean? = null
        var dQuanoRexUserStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a flag throws at once instead of leaving the holder
                // unset, and a repeated key simply overwrites the earlier value.
                0 -> dQuanoRexLoginFlag =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dQuanoRexLoginFlag",
                        "dQuanoRexLoginFlag", reader)
                1 -> dMarketLoginFlag =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dMarketLoginFlag",
                        "dMarketLoginFlag", reader)
                // A JSON null is accepted here and stored as null.
                2 -> dQuanoRexUserStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then its value must both be skipped so the reader moves past
                    // the whole unknown member before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A flag still null here means its key never appeared, which throws; an absent
        // dQuanoRexUserStatus is allowed and yields null.
        return LoginStatusResponse(
            dQuanoRexLoginFlag = dQuanoRexLoginFlag ?: throw Util.missingProperty("dQuanoRexLoginFlag",
                "dQuanoRexLoginFlag", reader),
            dMarketLoginFlag = dMarketLoginFlag ?: throw Util.missingProperty("dMarketLoginFlag",
                "dMarketLoginFlag", reader),
            dQuanoRexUserStatus = dQuanoRexUserStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginStatusResponse?) {
        // A null value is rejected; callers that must emit JSON null wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dQuanoRexLoginFlag")
        booleanAdapter.toJson(writer, value_.dQuanoRexLoginFlag)
        writer.name("dMarketLoginFlag")
        booleanAdapter.toJson(writer, value_.dMarketLoginFlag)
        // The name is always passed, but when the status is null, Moshi's writer emits the pair
        // only if serializeNulls is enabled.
        writer.name("dQuanoRexUserStatus")
        nullableStringAdapter.toJson(writer, value_.dQuanoRexUserStatus)
        writer.endObject()
    }
}

/*
 * Maps RemoteAppConfig.SKB to and from a JSON object with one boolean, logUpload. fromJson
 * requires that member and skips all others. toJson writes only that member.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class RemoteAppConfig_SKBJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.SKB>() {
    private val options: Options = Options.of("logUpload")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "logUpload")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.SKB?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("logUpload")
        booleanAdapter.toJson(writer, value_.logUpload)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.SKB {
        var logUpload: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for logUpload fails here instead of defaulting to false; there
                    // is no fallback value.
                    logUpload = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("logUpload", "logUpload", reader)
                }

                -1 ->
                    // Unknown name, skip it.
                    {
                    // Any other member is discarded together with its whole value, nested or not,
                    // so parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was absent, logUpload is still null and this throws rather than assuming
        // false.
        return RemoteAppConfig.SKB(
            logUpload = logUpload ?: throw Util.missingProperty("logUpload", "logUpload",
                reader)
        )
    }

    /**
     * 41 covers the 21-character prefix, the 19-character type name and the closing bracket.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.SKB")
        append(')')
    }
}

/*
 * Converts RemoteAppConfig.RequiredVersion to and from a JSON object with one string member,
 * "android". fromJson keeps the last "android" string it reads and skips every other name. toJson
 * always writes that single member. The string adapter is fetched once from the Moshi instance
 * given to the constructor and reused on every call.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class RemoteAppConfig_RequiredVersionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.RequiredVersion>() {
    /**
     * The position of a name in this list is the index that selectName returns in fromJson. Here
     * "android" is 0, and any other name gives -1.
     */
    private val options: Options = Options.of("android")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "android")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.RequiredVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("android")
        stringAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.RequiredVersion {
        var android: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here. A repeated "android" key overwrites the
                    // earlier value.
                    android = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "android",
                        "android",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If android is still null here, the key never appeared. That raises a missing-property
        // error rather than an unexpected-null one.
        return RemoteAppConfig.RequiredVersion(
            android = android ?: throw Util.missingProperty("android", "android", reader)
        )
    }

    /**
     * The capacity of 53 is the exact length: 21 for the prefix, 31 for the type name and 1 for
     * the bracket.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.RequiredVersion")
        append(')')
    }
}

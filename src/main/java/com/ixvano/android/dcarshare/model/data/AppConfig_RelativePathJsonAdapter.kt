/*
 * Converts RelativePath, with two required string fields whitelist and campaignHomeBanner, between
 * JSON objects and instances. fromJson reads keys in any order, matching them by index against
 * options, and constructs the record only after the object closes with both values present. toJson
 * writes both keys in a fixed order, so reading and then writing drops any unknown keys in the
 * input.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfig_RelativePathJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.RelativePath>() {
    /**
     * Index 0 is whitelist and 1 is campaignHomeBanner, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("whitelist", "campaignHomeBanner")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "whitelist")

    override fun fromJson(reader: JsonReader): AppConfig.RelativePath {
        reader.beginObject()

        var whitelist: String? = null
        var campaignHomeBanner: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Null values fail here, while absent keys fail only after endObject, when the
                // constructor arguments are checked.
                0 -> whitelist = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whitelist", "whitelist", reader)
                1 -> campaignHomeBanner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignHomeBanner", "campaignHomeBanner", reader)
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so a missing whitelist is reported before a
        // missing campaignHomeBanner.
        return AppConfig.RelativePath(whitelist ?: throw Util.missingProperty("whitelist", "whitelist", reader),
          campaignHomeBanner ?: throw Util.missingProperty("campaignHomeBanner", "campaignHomeBanner", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppConfig.RelativePath?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("whitelist")
        stringAdapter.toJson(writer, value_.whitelist)
        writer.name("campaignHomeBanner")
        stringAdapter.toJson(writer, value_.campaignHomeBanner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppConfig.RelativePath)"
    }
}

/*
 * Converts ZDCMapConfig, holding a domain plus consumerKey and consumerSecret strings, between
 * JSON objects and instances. fromJson scans the object once, skipping unrecognized keys and
 * storing matched values in local nullables, then builds the record only if all three were seen.
 * toJson emits the three keys in the declared order through the same shared string adapter.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfig_ZDCMapConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.ZDCMapConfig>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName returns for domain, consumerKey and
     * consumerSecret in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("domain", "consumerKey",
      "consumerSecret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "domain")

    override fun fromJson(reader: JsonReader): AppConfig.ZDCMapConfig {
        reader.beginObject()

        var domain: String? = null
        var consumerKey: String? = null
        var consumerSecret: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the three fails immediately, and a duplicate key keeps
                // the last value.
                0 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)
                1 -> consumerKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerKey", "consumerKey", reader)
                2 -> consumerSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerSecret", "consumerSecret", reader)
            }
        }
        reader.endObject()
        // For input {"domain":"x"} the loop ends with consumerKey still null, so missingProperty
        // names consumerKey.
        return AppConfig.ZDCMapConfig(domain ?: throw Util.missingProperty("domain", "domain", reader),
          consumerKey ?: throw Util.missingProperty("consumerKey", "consumerKey", reader),
          consumerSecret ?: throw Util.missingProperty("consumerSecret", "consumerSecret", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppConfig.ZDCMapConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("consumerKey")
        stringAdapter.toJson(writer, value_.consumerKey)
        writer.name("consumerSecret")
        stringAdapter.toJson(writer, value_.consumerSecret)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppConfig.ZDCMapConfig)"
    }
}

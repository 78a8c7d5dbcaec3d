/*
 * Converts AppConfig to and from JSON, passing each of the six top-level properties to an adapter
 * for its type, taken from the Moshi instance at construction. fromJson streams the object's keys,
 * matches them against a fixed name table and keeps each decoded value in a nullable local. It
 * builds AppConfig only once all six values are present and non-null. toJson writes the same six
 * names in table order.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {

    /**
     * Indices follow this order, from 0 for baseUrl to 5 for zdcmapConfig, and the when branches
     * in fromJson depend on it; reordering names here without changing the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseUrl",
        "relativePath",
        "basicAuth",
        "dMarketUrl",
        "dAccountAuth",
        "zdcmapConfig"
    )

    /**
     * stringAdapter serves only baseUrl, since that is the sole String property at this level.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")
    private val relativePathAdapter: JsonAdapter<AppConfig.RelativePath> = moshi.adapter(AppConfig.RelativePath::class.java, emptySet(), "relativePath")
    private val dCSServerBasicAuthAdapter: JsonAdapter<AppConfig.DCSServerBasicAuth> = moshi.adapter(AppConfig.DCSServerBasicAuth::class.java, emptySet(), "basicAuth")
    private val dMarketUrlAdapter: JsonAdapter<AppConfig.DMarketUrl> = moshi.adapter(AppConfig.DMarketUrl::class.java, emptySet(), "dMarketUrl")
    private val dAccountAuthAdapter: JsonAdapter<AppConfig.DAccountAuth> = moshi.adapter(AppConfig.DAccountAuth::class.java, emptySet(), "dAccountAuth")
    private val zDCMapConfigAdapter: JsonAdapter<AppConfig.ZDCMapConfig> = moshi.adapter(AppConfig.ZDCMapConfig::class.java, emptySet(), "zdcmapConfig")

    override fun fromJson(reader: JsonReader): AppConfig {
        // Every local starts as null, so any local that is still null after the loop marks a key
        // absent from the input.
        var baseUrl: String? = null
        var relativePath: AppConfig.RelativePath? = null
        var basicAuth: AppConfig.DCSServerBasicAuth? = null
        var dMarketUrl: AppConfig.DMarketUrl? = null
        var dAccountAuth: AppConfig.DAccountAuth? = null
        var zDCMapConfig: AppConfig.ZDCMapConfig? = null

        reader.beginObject()

        // Keys may come in any order, and a repeated key overwrites the earlier value:
        // {"baseUrl":"a","baseUrl":"b",...} yields baseUrl "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here with unexpectedNull, which is kept
                    // apart from the missingProperty failure for an absent key below.
                    if (baseUrl == null) throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                }
                1 -> {
                    relativePath = relativePathAdapter.fromJson(reader)
                    if (relativePath == null) throw Util.unexpectedNull("relativePath", "relativePath", reader)
                }
                2 -> {
                    basicAuth = dCSServerBasicAuthAdapter.fromJson(reader)
                    if (basicAuth == null) throw Util.unexpectedNull("basicAuth", "basicAuth", reader)
                }
                3 -> {
                    dMarketUrl = dMarketUrlAdapter.fromJson(reader)
                    if (dMarketUrl == null) throw Util.unexpectedNull("dMarketUrl", "dMarketUrl", reader)
                }
                4 -> {
                    dAccountAuth = dAccountAuthAdapter.fromJson(reader)
                    if (dAccountAuth == null) throw Util.unexpectedNull("dAccountAuth", "dAccountAuth", reader)
                }
                5 -> {
                    zDCMapConfig = zDCMapConfigAdapter.fromJson(reader)
                    if (zDCMapConfig == null) throw Util.unexpectedNull("zdcmapConfig", "zdcmapConfig", reader)
                }
            }
        }

        reader.endObject()

        // These checks run in declaration order, so if both baseUrl and basicAuth are missing, the
        // error names baseUrl.
        if (baseUrl == null) throw Util.missingProperty("baseUrl", "baseUrl", reader)
        if (relativePath == null) throw Util.missingProperty("relativePath", "relativePath", reader)
        if (basicAuth == null) throw Util.missingProperty("basicAuth", "basicAuth", reader)
        if (dMarketUrl == null) throw Util.missingProperty("dMarketUrl", "dMarketUrl", reader)
        if (dAccountAuth == null) throw Util.missingProperty("dAccountAuth", "dAccountAuth", reader)
        if (zDCMapConfig == null) throw Util.missingProperty("zdcmapConfig", "zdcmapConfig", reader)

        return AppConfig(baseUrl, relativePath, basicAuth, dMarketUrl, dAccountAuth, zDCMapConfig)
    }

    override fun toJson(writer: JsonWriter, value_: AppConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Names are written in the same order as the options table, and each value goes through
        // the same sub-adapter that is used for reading.
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("relativePath")
        relativePathAdapter.toJson(writer, value_.relativePath)
        writer.name("basicAuth")
        dCSServerBasicAuthAdapter.toJson(writer, value_.basicAuth)
        writer.name("dMarketUrl")
        dMarketUrlAdapter.toJson(writer, value_.dMarketUrl)
        writer.name("dAccountAuth")
        dAccountAuthAdapter.toJson(writer, value_.dAccountAuth)
        writer.name("zdcmapConfig")
        zDCMapConfigAdapter.toJson(writer, value_.zdcmapConfig)

        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of the appended text: 20 characters for
     * GeneratedJsonAdapter, 9 for AppConfig and 2 for the parentheses.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(AppConfig)") }
}

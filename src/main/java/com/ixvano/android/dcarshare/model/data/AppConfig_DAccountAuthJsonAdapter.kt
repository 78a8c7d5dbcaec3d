/*
 * Converts the DAccountAuth config record between JSON objects and instances, reading five string
 * fields and one list of strings. fromJson walks the object once, matching each key against the
 * options table by position and holding values in local nullables. It builds the record only after
 * endObject, and only once every field is present. toJson writes all six keys in a fixed order,
 * whatever order they were read in. The two child adapters are obtained once from the Moshi
 * instance at construction and reused for every call.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfig_DAccountAuthJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.DAccountAuth>() {
    /**
     * Key order here fixes the indexes 0 to 5 that selectName returns and that the when branches
     * in fromJson expect, so reordering one without the other would mix fields up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "redirectUri", "authLevelUri", "authenticationUri", "getRPCookieValueUri",
      "redirectRefreshUri", "domainList")

    /**
     * One string adapter is shared by all five URI fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "redirectUri")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "domainList")

    override fun fromJson(reader: JsonReader): AppConfig.DAccountAuth {
        reader.beginObject()

        var redirectUri: String? = null
        var authLevelUri: String? = null
        var authenticationUri: String? = null
        var getRPCookieValueUri: String? = null
        var redirectRefreshUri: String? = null
        var domainList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys make selectName return -1 and are skipped together with their
                    // value, so extra JSON fields are tolerated and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once with unexpectedNull, while a repeated key
                // simply overwrites the earlier value.
                0 -> redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUri", "redirectUri", reader)
                1 -> authLevelUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authLevelUri", "authLevelUri", reader)
                2 -> authenticationUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authenticationUri", "authenticationUri", reader)
                3 -> getRPCookieValueUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("getRPCookieValueUri", "getRPCookieValueUri", reader)
                4 -> redirectRefreshUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectRefreshUri", "redirectRefreshUri", reader)
                5 -> domainList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainList", "domainList", reader)
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and triggers missingProperty; for
        // example, an object holding only redirectUri fails on authLevelUri, the first missing
        // argument evaluated.
        return AppConfig.DAccountAuth(redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri", reader),
          authLevelUri ?: throw Util.missingProperty("authLevelUri", "authLevelUri", reader),
          authenticationUri ?: throw Util.missingProperty("authenticationUri", "authenticationUri", reader),
          getRPCookieValueUri ?: throw Util.missingProperty("getRPCookieValueUri", "getRPCookieValueUri", reader),
          redirectRefreshUri ?: throw Util.missingProperty("redirectRefreshUri", "redirectRefreshUri", reader),
          domainList ?: throw Util.missingProperty("domainList", "domainList", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppConfig.DAccountAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("redirectUri")
        stringAdapter.toJson(writer, value_.redirectUri)
        writer.name("authLevelUri")
        stringAdapter.toJson(writer, value_.authLevelUri)
        writer.name("authenticationUri")
        stringAdapter.toJson(writer, value_.authenticationUri)
        writer.name("getRPCookieValueUri")
        stringAdapter.toJson(writer, value_.getRPCookieValueUri)
        writer.name("redirectRefreshUri")
        stringAdapter.toJson(writer, value_.redirectRefreshUri)
        writer.name("domainList")
        listOfStringAdapter.toJson(writer, value_.domainList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppConfig.DAccountAuth)"
    }
}

/*
 * Converts WhiteList.PageInfo to and from a JSON object with the keys url, title and screenId.
 * fromJson follows the same loop as the WhiteList adapter: it matches keys by index, skips unknown
 * ones, then validates. Only url is required and must be non-null. title and screenId accept a
 * JSON null or an absent key and end up null in both cases.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WhiteList_PageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhiteList.PageInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "title", "screenId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * This also resolves String; the two adapters differ only in declared nullability and in
     * whether fromJson null-checks their result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The capacity of 40 equals the length of "GeneratedJsonAdapter(WhiteList.PageInfo)".
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("WhiteList.PageInfo").append(')') }

    override fun fromJson(reader: JsonReader): WhiteList.PageInfo {
        reader.beginObject()

        var url: String? = null
        var title: String? = null
        var screenId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url",
                            "url",
                            reader,
                        )
                }
                1 -> {
                    // There is no null check here, so an explicit JSON null and a missing key give
                    // the same result.
                    title = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    screenId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only url can make construction fail.
        return WhiteList.PageInfo(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            title = title,
            screenId = screenId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WhiteList.PageInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        // A null title or screenId is handed to the adapter as-is rather than being skipped here.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("screenId")
        nullableStringAdapter.toJson(writer, value.screenId)
        writer.endObject()
    }
}

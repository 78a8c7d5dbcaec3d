/*
 * Reads and writes ErrorPage as a JSON object with the single optional key errorPagePath. Unlike
 * the required-field adapters, it never throws for a null or missing path and just leaves the
 * property null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorPageJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorPage>() {

    private val options = JsonReader.Options.of(
        "errorPagePath"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "errorPagePath"
    )

    /**
     * An empty object {} yields ErrorPage(errorPagePath = null), and so does
     * {"errorPagePath":null}; if the key repeats, the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ErrorPage {
        var errorPagePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorPagePath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorPage(
            errorPagePath = errorPagePath
        )
    }

    /**
     * The key is always written, and a null path is handed to the nullable String adapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorPagePath")
        nullableStringAdapter.toJson(writer, value_.errorPagePath)
        writer.endObject()
    }

    /**
     * 31 = 21 for the prefix + 9 for "ErrorPage" + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ErrorPage").append(')')
    }
}

/*
 * Converts DMarketUrl, a record with one required string field point, to and from a JSON object.
 * fromJson skips unknown keys, rejects an explicit null for point, and fails after the object ends
 * if point never appeared; toJson writes the single key.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfig_DMarketUrlJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.DMarketUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "point")

    override fun fromJson(reader: JsonReader): AppConfig.DMarketUrl {
        reader.beginObject()

        var point: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If point appears twice, the later value wins.
                0 -> point = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
            }
        }
        reader.endObject()
        // An empty object reaches here with point still null and throws missingProperty, while an
        // empty string is accepted as given.
        return AppConfig.DMarketUrl(point ?: throw Util.missingProperty("point", "point", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppConfig.DMarketUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("point")
        stringAdapter.toJson(writer, value_.point)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppConfig.DMarketUrl)"
    }
}

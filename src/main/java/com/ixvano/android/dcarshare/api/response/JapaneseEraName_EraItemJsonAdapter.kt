/*
 * Reads and writes JapaneseEraName.EraItem as a JSON object with two required string keys, name
 * and startYear, both handled by one string adapter from Moshi. fromJson fills two local slots by
 * key and builds the item after the closing brace. It fails if either key is absent or its value
 * reads as null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JapaneseEraName_EraItemJsonAdapter(moshi: Moshi) : JsonAdapter<JapaneseEraName.EraItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "startYear")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Keys may come in either order, and unknown keys are skipped. For example,
     * {"startYear":"100","x":0} selects 1, then -1, and ends with name unset, so missingProperty
     * is thrown for name.
     */
    override fun fromJson(reader: JsonReader): JapaneseEraName.EraItem {
        reader.beginObject()
        var name: String? = null
        var startYear: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    // startYear is kept as the string read; nothing here parses it as a number.
                    startYear = stringAdapter.fromJson(reader)
                    if (startYear == null) {
                        throw Util.unexpectedNull("startYear", "startYear", reader)
                    }
                }
                -1 -> {
                    // The unmatched name is not consumed by selectName, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is checked before startYear, so when both are absent the error reports name.
        return JapaneseEraName.EraItem(
            name ?: throw Util.missingProperty("name", "name", reader),
            startYear ?: throw Util.missingProperty("startYear", "startYear", reader),
        )
    }

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun toJson(writer: JsonWriter, value: JapaneseEraName.EraItem?) {
        // This adapter refuses to write a null item; a nullSafe wrapper is needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, name first.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("startYear")
        stringAdapter.toJson(writer, value.startYear)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JapaneseEraName.EraItem)"
}

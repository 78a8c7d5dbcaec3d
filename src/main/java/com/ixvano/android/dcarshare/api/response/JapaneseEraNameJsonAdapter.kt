/*
 * Reads and writes the JapaneseEraName wrapper, whose single property, list, appears in JSON under
 * the key japaneseEraNameArray. Parsing of the array and its elements is delegated to a list
 * adapter obtained from Moshi, and a missing or null array makes reading fail.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JapaneseEraNameJsonAdapter(moshi: Moshi) : JsonAdapter<JapaneseEraName>() {

    private val options: JsonReader.Options = JsonReader.Options.of("japaneseEraNameArray")

    /**
     * Built from a parameterized List<EraItem> type, so Moshi supplies an adapter for the whole
     * array rather than for a single item.
     */
    private val listOfEraItemAdapter: JsonAdapter<List<JapaneseEraName.EraItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JapaneseEraName.EraItem::class.java),
        emptySet(),
        "list",
    )

    override fun fromJson(reader: JsonReader): JapaneseEraName {
        reader.beginObject()
        var list: List<JapaneseEraName.EraItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfEraItemAdapter.fromJson(reader)
                    if (list == null) {
                        // Errors name both the Kotlin property list and the JSON key
                        // japaneseEraNameArray, because the two differ.
                        throw Util.unexpectedNull("list", "japaneseEraNameArray", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JapaneseEraName(
            list ?: throw Util.missingProperty("list", "japaneseEraNameArray", reader),
        )
    }

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun toJson(writer: JsonWriter, value: JapaneseEraName?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("japaneseEraNameArray")
        // The list is written under the JSON key, not under the property name.
        listOfEraItemAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JapaneseEraName)"
}

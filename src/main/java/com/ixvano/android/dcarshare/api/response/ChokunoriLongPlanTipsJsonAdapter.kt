/*
 * Moshi adapter that reads and writes ChokunoriLongPlanTips as a JSON object with the string keys
 * title and description. fromJson accepts the keys in any order, skips unknown keys, and throws if
 * either field is null or absent. toJson writes both keys in a fixed order and refuses a null
 * value.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChokunoriLongPlanTipsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChokunoriLongPlanTips>() {
    /**
     * The index of each name here picks the when branch in fromJson: 0 is title, 1 is description,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): ChokunoriLongPlanTips {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "title", "title", reader
                    )
                1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "description",
                    "description",
                    reader
                )

                -1 -> {
                    // An unknown key is consumed name first, then value, so that the reader sits
                    // on the next key or the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A key that never appeared is only detected here,
        // after the whole object has been read.
        return ChokunoriLongPlanTips(
            title = title ?: throw missingProperty("title", "title", reader),
            description = description ?: throw missingProperty(
                "description",
                "description",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChokunoriLongPlanTips?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChokunoriLongPlanTips)"
}

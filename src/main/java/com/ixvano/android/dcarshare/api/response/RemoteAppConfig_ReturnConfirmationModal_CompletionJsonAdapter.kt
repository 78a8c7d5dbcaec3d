/*
 * Reads and writes RemoteAppConfig.ReturnConfirmationModal.Completion as a JSON object whose only
 * known member, contentImages, is an array of strings. The list is handled by a parameterized
 * List<String> adapter built once from Moshi, so element parsing and element errors come from that
 * adapter. This class only makes sure the member exists and is not null, and it drops every other
 * key.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteAppConfig_ReturnConfirmationModal_CompletionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.ReturnConfirmationModal.Completion>() {
    private val options: Options = Options.of("contentImages")

    /**
     * Types.newParameterizedType keeps the String element type, which List::class.java alone would
     * erase.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "contentImages")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.ReturnConfirmationModal.Completion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentImages")
        listOfStringAdapter.toJson(writer, value_.contentImages)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.ReturnConfirmationModal.Completion {
        var contentImages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted. Only a JSON null for the whole list is rejected
                    // here.
                    contentImages = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentImages", "contentImages",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens after endObject. An object without contentImages therefore fails
        // here, and the error uses the reader's path.
        return RemoteAppConfig.ReturnConfirmationModal.Completion(
            contentImages = contentImages ?:
            throw Util.missingProperty("contentImages", "contentImages", reader)
        )
    }

    /**
     * 72 is 21 for the prefix, 50 for the type name and 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.ReturnConfirmationModal.Completion")
        append(')')
    }
}

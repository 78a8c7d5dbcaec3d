/*
 * Converts RemoteAppConfig.ReturnConfirmationModal.Confirmation to and from a JSON object with two
 * string members, title and confirm, and a string array, contentImages. One string adapter serves
 * both text members, and a parameterized list adapter serves the array. Both are fetched from
 * Moshi once at construction. fromJson fills a nullable local for each member, skips unknown keys,
 * and after the closing brace requires all three. toJson always writes them in the order title,
 * confirm, contentImages.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteAppConfig_ReturnConfirmationModal_ConfirmationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.ReturnConfirmationModal.Confirmation>() {
    private val options: Options = Options.of("title", "confirm",
        "contentImages")

    /**
     * This adapter is looked up under the label title but is also used for confirm, since both are
     * plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "contentImages")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.ReturnConfirmationModal.Confirmation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("confirm")
        stringAdapter.toJson(writer, value_.confirm)
        writer.name("contentImages")
        listOfStringAdapter.toJson(writer, value_.contentImages)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.ReturnConfirmationModal.Confirmation {
        var title: String? = null
        var confirm: String? = null
        var contentImages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Both string branches reject JSON null with an error that names the specific
                    // member, even though they share one adapter.
                    title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    confirm = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("confirm", "confirm", reader)
                }

                2 -> {
                    contentImages = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentImages", "contentImages",
                            reader)
                }

                -1 ->
                    // Unknown name, skip it.
                    {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the input {"title":"A","confirm":"B"}, the loop ends with contentImages still null,
        // so construction fails on contentImages.
        return RemoteAppConfig.ReturnConfirmationModal.Confirmation(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            confirm = confirm ?: throw Util.missingProperty("confirm", "confirm",
                reader), contentImages = contentImages
                ?: throw Util.missingProperty("contentImages", "contentImages",
                reader)
        )
    }

    /**
     * 74 is 21 for the prefix, 52 for the type name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.ReturnConfirmationModal.Confirmation")
        append(')')
    }
}

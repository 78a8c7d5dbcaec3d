/*
 * Reads and writes UnreservableResponse as an object whose only required key, "unreservableInfos",
 * holds an array. The array elements are handled by whatever adapter Moshi supplies for
 * UnreservableInfo, so this class only checks the outer key. Unknown keys are skipped and an empty
 * array is accepted.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class UnreservableResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnreservableResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("unreservableInfos")
    /**
     * Built from a parameterized List type, so Moshi's list adapter is used and it delegates each
     * element to the adapter it finds for UnreservableInfo.
     */
    private val listOfUnreservableInfoAdapter: JsonAdapter<List<UnreservableResponse.UnreservableInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UnreservableResponse.UnreservableInfo::class.java),
            emptySet(),
            "unreservableInfos"
        )

    override fun fromJson(reader: JsonReader): UnreservableResponse {
        var unreservableInfos: List<UnreservableResponse.UnreservableInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null array fails here; a null element would surface inside the list
                // adapter instead.
                0 -> unreservableInfos = listOfUnreservableInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unreservableInfos", "unreservableInfos", reader)
            }
        }
        reader.endObject()
        // An object without the key, such as {}, throws missingProperty here after the whole
        // object has been read.
        return UnreservableResponse(
            unreservableInfos = unreservableInfos
                ?: throw Util.missingProperty("unreservableInfos", "unreservableInfos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UnreservableResponse?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("unreservableInfos")
        listOfUnreservableInfoAdapter.toJson(writer, value.unreservableInfos)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(UnreservableResponse)") }
}

/*
 * Converts UnreservableInfo to and from an object with a required "b2cProviderCode" string and a
 * required "blockageDates" array. fromJson collects both values in any order, skipping unknown
 * keys, and builds the object only after endObject, when it checks that both were seen. The array
 * elements are parsed by the adapter Moshi supplies for BlockageDate. toJson writes both keys,
 * code first.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class UnreservableResponse_UnreservableInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnreservableResponse.UnreservableInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "b2cProviderCode", "blockageDates"
    )
    /**
     * Plain non-null String adapter; a JSON null is turned into an error by the caller below, not
     * by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "b2cProviderCode"
    )
    /**
     * The element type is BlockageDate, so each array entry is read by the BlockageDate adapter
     * through Moshi's list adapter.
     */
    private val listOfBlockageDateAdapter: JsonAdapter<List<UnreservableResponse.UnreservableInfo.BlockageDate>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UnreservableResponse.UnreservableInfo.BlockageDate::class.java),
            emptySet(),
            "blockageDates"
        )

    override fun fromJson(reader: JsonReader): UnreservableResponse.UnreservableInfo {
        var b2c: String? = null
        var blockageDates: List<UnreservableResponse.UnreservableInfo.BlockageDate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A duplicate key overwrites the earlier value; null fails immediately.
                0 -> b2c = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("b2cProviderCode", "b2cProviderCode", reader)

                1 -> blockageDates = listOfBlockageDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockageDates", "blockageDates", reader)
            }
        }
        reader.endObject()
        // Both fields are required: {"b2cProviderCode":"A"} throws missingProperty for
        // blockageDates, while {"b2cProviderCode":"A","blockageDates":[]} succeeds with an empty
        // list.
        return UnreservableResponse.UnreservableInfo(
            b2cProviderCode = b2c ?: throw Util.missingProperty("b2cProviderCode", "b2cProviderCode", reader),
            blockageDates = blockageDates
                ?: throw Util.missingProperty("blockageDates", "blockageDates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UnreservableResponse.UnreservableInfo?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in this fixed order whatever order they were read in.
        writer.name("b2cProviderCode"); stringAdapter.toJson(writer, value.b2cProviderCode)
        writer.name("blockageDates"); listOfBlockageDateAdapter.toJson(writer, value.blockageDates)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(59) { append("GeneratedJsonAdapter(UnreservableResponse.UnreservableInfo)") }
}

/*
 * Maps EasySearchInfo to and from a JSON object with four required keys: title, icon, column and
 * items. fromJson fills a nullable local for each key as it arrives and ignores unrecognised keys.
 * After the object closes it requires every local to be set before constructing the value. toJson
 * emits the four keys in declaration order, and the list of EasySearchItem goes through the
 * adapter Moshi returns for that parameterized type.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * 簡単検索情報
 */
class DetailSearchLayout_QuanoRexSearchInfo_EasySearchInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EasySearchInfo>() {

    /**
     * Indices 0 to 3 here drive the branches in fromJson, so this list and the when must change
     * together.
     */
    private val options = JsonReader.Options.of(
        "title",
        "icon",
        "column",
        "items"
    )
    /**
     * Reused for both title and icon.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "column"
    )
    /**
     * List<EasySearchItem> is built with Types.newParameterizedType because the element type is
     * lost at runtime.
     */
    private val listOfEasySearchItemAdapter: JsonAdapter<List<EasySearchItem>> =
        moshi.adapter<List<EasySearchItem>>(
            Types.newParameterizedType(
                List::class.java,
                EasySearchItem::class.java
            ),
            emptySet(),
            "items"
        )

    /**
     * Trace of {"items":[],"title":"a","icon":"b","column":2}: index 3 sets items to an empty
     * list, and the other keys fill their locals in the order they arrive, so all four checks
     * pass.
     */
    override fun fromJson(reader: JsonReader): EasySearchInfo {
        var title: String? = null
        var icon: String? = null
        var column: Int? = null
        var items: List<EasySearchItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("icon", "icon", reader)

                2 -> column = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("column", "column", reader)

                3 -> items = listOfEasySearchItemAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws at the first absent property in this order, so an object with no
        // keys at all reports title.
        return EasySearchInfo(
            title = title ?: throw missingProperty("title", "title", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            column = column ?: throw missingProperty("column", "column", reader),
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value throws; otherwise all four keys are written, with items written even when
     * empty.
     */
    override fun toJson(writer: JsonWriter, value_: EasySearchInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("column")
        intAdapter.toJson(writer, value_.column)
        writer.name("items")
        listOfEasySearchItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 74 = 21 for the prefix + 52 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo").append(')')
    }
}

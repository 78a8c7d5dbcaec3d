/*
 * Converts BusinessOperatorSearchInfo to and from a JSON object of five required members: two
 * strings, a boolean, an integer and a list of BusinessOperatorSearchItem values. Reading matches
 * names against a fixed options table, stores each value in a nullable local and builds the object
 * after the closing brace. Writing emits the members in table order. The list is read and written
 * element by element by a list adapter that Moshi composes from the item type's adapter.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailSearchLayout_QuanoRexSearchInfo_BusinessOperatorSearchInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessOperatorSearchInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "open", "column", "items")

    /**
     * One String adapter serves both "title" and "icon".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "open")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "column")

    /**
     * MutableList::class.java maps to java.util.List, so this requests the same adapter a List
     * type would, even though the declared Kotlin type is the read-only List.
     */
    private val listOfBusinessOperatorSearchItemAdapter: JsonAdapter<List<QuanoRexSearchInfo.BusinessOperatorSearchInfo
    .BusinessOperatorSearchItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(DetailSearchLayout.QuanoRexSearchInfo" +
            ".BusinessOperatorSearchInfo)"

    override fun fromJson(reader: JsonReader): BusinessOperatorSearchInfo {
        var title: String? = null
        var icon: String? = null
        // The constructor parameter and the JSON name are both "open". The error helpers below
        // receive open_ as the property name and open as the JSON name.
        var open_: Boolean? = null
        var column: Int? = null
        var items: List<QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                1 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
                2 -> open_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("open_", "open", reader)
                3 -> column = intAdapter.fromJson(reader) ?: throw unexpectedNull("column", "column", reader)
                // A JSON null list fails here, while an empty array [] is accepted and yields an
                // empty list.
                4 -> items = listOfBusinessOperatorSearchItemAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"T","icon":"i","open":true,"items":[]}, the loop finishes with column still
        // null, so construction throws missingProperty for column.
        return BusinessOperatorSearchInfo(
            title = title ?: throw missingProperty("title", "title", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            open = open_ ?: throw missingProperty("open_", "open", reader),
            column = column ?: throw missingProperty("column", "column", reader),
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessOperatorSearchInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("open")
        booleanAdapter.toJson(writer, value_.open)
        writer.name("column")
        intAdapter.toJson(writer, value_.column)
        writer.name("items")
        listOfBusinessOperatorSearchItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Converts CapacitySearchInfo values to and from JSON objects. Field adapters come from the Moshi
 * instance when the adapter is built. fromJson matches each key against the options table and
 * hands the value to that field's adapter. It builds the result only after the object closes, so
 * all six fields must be present. toJson writes the same six keys back in a fixed order, and the
 * item list is handled by whatever adapter Moshi returns for List<CapacitySearchItem>.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * 容量指定検索情報
 */
class DetailSearchLayout_QuanoRexSearchInfo_CapacitySearchInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CapacitySearchInfo>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "title",
        "icon",
        "open",
        "column",
        "numberOfSelectable",
        "items"
    )
    /**
     * One String adapter serves both title and icon, since both are String with no qualifier
     * annotations.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "open"
    )
    /**
     * Shared by column and numberOfSelectable, which are both primitive Int with no qualifiers.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "column"
    )
    /**
     * The list type is built at runtime with Types.newParameterizedType because
     * List<CapacitySearchItem> cannot be named by a single Class object.
     */
    private val listOfCapacitySearchItemAdapter: JsonAdapter<List<CapacitySearchItem>> =
        moshi.adapter<List<CapacitySearchItem>>(
            Types.newParameterizedType(
                List::class.java,
                CapacitySearchItem::class.java
            ),
            emptySet(),
            "items"
        )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value because each
     * branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CapacitySearchInfo {
        var title: String? = null
        var icon: String? = null
        var open: Boolean? = null
        var column: Int? = null
        var numberOfSelectable: Int? = null
        var items: List<CapacitySearchItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here instead of leaving the local unset,
                // so an explicit null is reported separately from a missing key.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("icon", "icon", reader)

                2 -> open = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("open_", "open", reader)

                3 -> column = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("column", "column", reader)

                4 -> numberOfSelectable = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "numberOfSelectable",
                        "numberOfSelectable",
                        reader
                    )

                5 -> items = listOfCapacitySearchItemAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name consumes the whole unknown entry,
                    // nested objects included, so the next hasNext and selectName start at the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run in argument order. For example, an object holding only title and
        // icon throws for open, the first absent property in that order.
        return CapacitySearchInfo(
            title = title ?: throw missingProperty("title", "title", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            open = open ?: throw missingProperty("open_", "open", reader),
            column = column ?: throw missingProperty("column", "column", reader),
            numberOfSelectable = numberOfSelectable ?: throw missingProperty(
                "numberOfSelectable",
                "numberOfSelectable",
                reader
            ),
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    /**
     * All six keys are always written, including an empty items list as []; a null value is
     * rejected, so nullable callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CapacitySearchInfo?) {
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
        writer.name("numberOfSelectable")
        intAdapter.toJson(writer, value_.numberOfSelectable)
        writer.name("items")
        listOfCapacitySearchItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * The capacity 78 is the exact result length: 21 characters for the prefix, 56 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo").append(')')
    }
}

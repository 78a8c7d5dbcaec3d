/*
 * Converts WhiteList to and from JSON using Moshi's streaming reader and writer. fromJson walks
 * one JSON object and matches each key to a position in options. It passes list values to two
 * nested adapters that are resolved from Moshi once, at construction. It builds the WhiteList only
 * after the object is closed. toJson writes all six keys in a fixed order through the same nested
 * adapters. Null is rejected everywhere: a JSON null value, a missing key or a null WhiteList
 * passed to toJson each throws.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class WhiteListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhiteList>() {
    /**
     * selectName returns a name's position in this list, so the order here decides the when
     * branches in fromJson: navigation is 0 and pageList is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "navigation",
            "navigationWithHeader",
            "modal",
            "modalWithHeader",
            "sameScreen",
            "pageList",
        )

    /**
     * Resolved once and shared by all five string-list fields, for both reading and writing.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "navigation",
        )

    /**
     * Each element of pageList is read and written through the PageInfo adapter that this Moshi
     * instance supplies.
     */
    private val listOfPageInfoAdapter: JsonAdapter<List<WhiteList.PageInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WhiteList.PageInfo::class.java,
            ),
            emptySet(),
            "pageList",
        )

    /**
     * The capacity of 31 is exactly the length of "GeneratedJsonAdapter(WhiteList)": 20 + 1 + 9 +
     * 1.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("WhiteList").append(')') }

    /**
     * The reader must be positioned at the start of a JSON object; its keys may arrive in any
     * order.
     */
    override fun fromJson(reader: JsonReader): WhiteList {
        reader.beginObject()

        // Each local stays null until its key is read, so a null left after the loop means the key
        // was absent. If a key repeats, the later value overwrites the earlier one.
        var navigation: List<String>? = null
        var navigationWithHeader: List<String>? = null
        var modal: List<String>? = null
        var modalWithHeader: List<String>? = null
        var sameScreen: List<String>? = null
        var pageList: List<WhiteList.PageInfo>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here with unexpectedNull,
                // which keeps it apart from a missing key, reported later with missingProperty.
                0 -> {
                    navigation =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "navigation",
                            "navigation",
                            reader,
                        )
                }
                1 -> {
                    navigationWithHeader =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "navigationWithHeader",
                            "navigationWithHeader",
                            reader,
                        )
                }
                2 -> {
                    modal =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "modal",
                            "modal",
                            reader,
                        )
                }
                3 -> {
                    modalWithHeader =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "modalWithHeader",
                            "modalWithHeader",
                            reader,
                        )
                }
                4 -> {
                    sameScreen =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sameScreen",
                            "sameScreen",
                            reader,
                        )
                }
                5 -> {
                    pageList =
                        listOfPageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pageList",
                            "pageList",
                            reader,
                        )
                }
                -1 -> {
                    // A -1 from selectName leaves the unmatched name unconsumed. skipName discards
                    // the name and skipValue discards its whole value, including nested arrays or
                    // objects, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any required key is checked.
        reader.endObject()

        // Absent keys are checked in parameter order, so if both modal and pageList are missing,
        // the exception names modal.
        return WhiteList(
            navigation = navigation ?: throw Util.missingProperty("navigation", "navigation", reader),
            navigationWithHeader =
                navigationWithHeader
                    ?: throw Util.missingProperty(
                        "navigationWithHeader",
                        "navigationWithHeader",
                        reader,
                    ),
            modal = modal ?: throw Util.missingProperty("modal", "modal", reader),
            modalWithHeader =
                modalWithHeader
                    ?: throw Util.missingProperty(
                        "modalWithHeader",
                        "modalWithHeader",
                        reader,
                    ),
            sameScreen = sameScreen ?: throw Util.missingProperty("sameScreen", "sameScreen", reader),
            pageList = pageList ?: throw Util.missingProperty("pageList", "pageList", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WhiteList?,
    ) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as options; an empty list is still
        // written under its key.
        writer.beginObject()
        writer.name("navigation")
        listOfStringAdapter.toJson(writer, value.navigation)
        writer.name("navigationWithHeader")
        listOfStringAdapter.toJson(writer, value.navigationWithHeader)
        writer.name("modal")
        listOfStringAdapter.toJson(writer, value.modal)
        writer.name("modalWithHeader")
        listOfStringAdapter.toJson(writer, value.modalWithHeader)
        writer.name("sameScreen")
        listOfStringAdapter.toJson(writer, value.sameScreen)
        writer.name("pageList")
        listOfPageInfoAdapter.toJson(writer, value.pageList)
        writer.endObject()
    }
}

/*
 * Serialises and parses one EasySearchItem as a JSON object with five required keys. Three
 * adapters cover the five fields: no and tag share the Int adapter, and title and subtitle share
 * the String adapter. fromJson accepts keys in any order and skips unknown ones, but it throws if
 * any of the five is null or absent. toJson writes all five in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailSearchLayout_QuanoRexSearchInfo_EasySearchInfo_EasySearchItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EasySearchItem>() {

    /**
     * The when in fromJson depends on this order: 0 no, 1 title, 2 subtitle, 3 tag, 4 check.
     */
    private val options = JsonReader.Options.of(
        "no",
        "title",
        "subtitle",
        "tag",
        "check"
    )
    /**
     * Used for both no and tag.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "no"
    )
    /**
     * Used for both title and subtitle.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "check"
    )

    /**
     * Trace of {"no":1,"title":"t","subtitle":"s","tag":7,"check":false}: each index fills its
     * local, which yields EasySearchItem(no = 1, title = "t", subtitle = "s", tag = 7, check =
     * false).
     */
    override fun fromJson(reader: JsonReader): EasySearchItem {
        var no: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var tag: Int? = null
        var check: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> no = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("no", "no", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                2 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("subtitle", "subtitle", reader)

                3 -> tag = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tag", "tag", reader)

                4 -> check = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("check", "check", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Dropping tag from the input above makes this step throw at tag, after no, title and
        // subtitle have passed.
        return EasySearchItem(
            no = no ?: throw missingProperty("no", "no", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            check = check ?: throw missingProperty("check", "check", reader)
        )
    }

    /**
     * A null value throws; otherwise no, title, subtitle, tag and check are written in that order.
     */
    override fun toJson(writer: JsonWriter, value_: EasySearchItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no")
        intAdapter.toJson(writer, value_.no)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("tag")
        intAdapter.toJson(writer, value_.tag)
        writer.name("check")
        booleanAdapter.toJson(writer, value_.check)
        writer.endObject()
    }

    /**
     * 89 = 21 for the prefix + 67 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(89) {
        append("GeneratedJsonAdapter(")
            .append("DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem")
            .append(')')
    }
}

/*
 * Converts one BusinessOperatorSearchItem to and from a JSON object holding an integer "no",
 * strings "name" and "icon", a string array "code" and a boolean "check", all required. Reading
 * tolerates any member order and unknown members. It throws as soon as a known member is null, or
 * after the object ends if one never appeared. Writing rejects a null item and emits the five
 * members in the order of the options table.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailSearchLayout_QuanoRexSearchInfo_BusinessOperatorSearchInfo_BusinessOperatorSearchItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessOperatorSearchItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("no", "name", "code", "icon", "check")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "no")

    /**
     * Reused for both "name" and "icon".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Built from List and String so that Moshi returns its collection adapter, which reads a JSON
     * array of strings element by element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "check")

    override fun toString(): String = "GeneratedJsonAdapter(DetailSearchLayout.QuanoRexSearchInfo" +
            ".BusinessOperatorSearchInfo.BusinessOperatorSearchItem)"

    override fun fromJson(reader: JsonReader): BusinessOperatorSearchItem {
        var no: Int? = null
        var name: String? = null
        var code: List<String>? = null
        var icon: String? = null
        var check: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch indices follow options: 0 "no", 1 "name", 2 "code", 3 "icon", 4 "check".
                // For {"code":["a","b"],"no":3,...}, code is filled first and no second, since
                // input order does not matter.
                0 -> no = intAdapter.fromJson(reader) ?: throw unexpectedNull("no", "no", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // Only a JSON null in place of the array triggers unexpectedNull here; [] gives an
                // empty list.
                2 -> code = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                3 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
                4 -> check = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("check", "check", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Members are checked in constructor order, so when several are absent the first one
        // reported is the earliest of no, name, code, icon and check.
        return BusinessOperatorSearchItem(
            no = no ?: throw missingProperty("no", "no", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            code = code ?: throw missingProperty("code", "code", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            check = check ?: throw missingProperty("check", "check", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessOperatorSearchItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no")
        intAdapter.toJson(writer, value_.no)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        listOfStringAdapter.toJson(writer, value_.code)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("check")
        booleanAdapter.toJson(writer, value_.check)
        writer.endObject()
    }
}

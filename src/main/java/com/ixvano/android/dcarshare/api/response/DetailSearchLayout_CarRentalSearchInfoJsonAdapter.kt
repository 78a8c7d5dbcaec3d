/*
 * Converts CarRentalSearchInfo to and from a JSON object with a string "title" and a boolean
 * "check", both required. Reading accepts them in any order and ignores other members, while
 * writing always emits title and then check.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.CarRentalSearchInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailSearchLayout_CarRentalSearchInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarRentalSearchInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "check")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "check")

    override fun toString(): String = "GeneratedJsonAdapter(DetailSearchLayout.CarRentalSearchInfo)"

    override fun fromJson(reader: JsonReader): CarRentalSearchInfo {
        var title: String? = null
        var check: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "title" and 1 is "check", following options. -1 covers any other name,
            // which must be skipped together with its value before the loop continues.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                1 -> check = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("check", "check", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails inside the loop via unexpectedNull. An absent member reaches
        // this point still null and fails with missingProperty, so {"title":"A"} throws for check.
        return CarRentalSearchInfo(
            title = title ?: throw missingProperty("title", "title", reader),
            check = check ?: throw missingProperty("check", "check", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarRentalSearchInfo?) {
        // A null input is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("check")
        booleanAdapter.toJson(writer, value_.check)
        writer.endObject()
    }
}

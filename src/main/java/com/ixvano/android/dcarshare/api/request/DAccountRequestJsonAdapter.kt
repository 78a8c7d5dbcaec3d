/*
 * Converts DAccountRequest to and from a JSON object that holds one string field. fromJson matches
 * each name against a fixed options table, keeps the last value read for the field and skips
 * unknown names. It fails if the field never appeared. toJson writes that single field and rejects
 * a null request.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter that reads and writes [DAccountRequest] as a JSON object.
 */
class DAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DAccountRequest>() {
    /**
     * selectName returns the index in this table, 0 here, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("noMaskStatusCookie")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "noMaskStatusCookie")

    override fun fromJson(reader: JsonReader): DAccountRequest {
        var noMaskStatusCookie: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once rather than being treated as an absent
                    // field.
                    noMaskStatusCookie = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("noMaskStatusCookie", "noMaskStatusCookie", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        noMaskStatusCookie?.let {
            return DAccountRequest(noMaskStatusCookie!!)
        }
        // Reached only when the object lacked the field; for example, input {} throws a
        // missing-property error.
        throw Util.missingProperty("noMaskStatusCookie", "noMaskStatusCookie", reader)
    }

    override fun toJson(writer: JsonWriter, value_: DAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noMaskStatusCookie")
        stringAdapter?.toJson(writer, value_.noMaskStatusCookie)
        writer.endObject()

    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(DAccountRequest)") }
    }
}

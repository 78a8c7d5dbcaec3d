/*
 * Converts HomeInfoRequest.CarTagInfo to and from a JSON object that holds one integer, tagNumber.
 * fromJson requires that key to be present and non-null, and toJson always writes it.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HomeInfoRequest_CarTagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoRequest.CarTagInfo>() {

    /**
     * selectName returns 0 for tagNumber and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tagNumber")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(").append("HomeInfoRequest.CarTagInfo").append(')') }

    override fun fromJson(reader: JsonReader): HomeInfoRequest.CarTagInfo {
        var tagNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated tagNumber keeps
            // the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tagNumber = intAdapter.fromJson(reader)
                    if (tagNumber == null) {
                        throw Util.unexpectedNull("tagNumber", "tagNumber", reader)
                    }
                }
            }
        }
        reader.endObject()

        // This runs after endObject, so an empty object such as {} fails here instead of producing
        // a default.
        if (tagNumber == null) {
            throw Util.missingProperty("tagNumber", "tagNumber", reader)
        }

        return HomeInfoRequest.CarTagInfo(tagNumber = tagNumber)
    }

    override fun toJson(writer: JsonWriter, value_: HomeInfoRequest.CarTagInfo?) {
        // Null input is refused, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tagNumber")
        intAdapter.toJson(writer, value_.tagNumber)
        writer.endObject()
    }
}

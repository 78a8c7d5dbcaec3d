/*
 * Converts HomeInfoRequest.CarTypeClassCodeInfo to and from a JSON object with a single string,
 * carTypeClassCode. An explicit null or a missing key makes fromJson throw, and toJson always
 * writes the field.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HomeInfoRequest_CarTypeClassCodeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoRequest.CarTypeClassCodeInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carTypeClassCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carTypeClassCode")

    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(").append("HomeInfoRequest.CarTypeClassCodeInfo").append(')') }

    override fun fromJson(reader: JsonReader): HomeInfoRequest.CarTypeClassCodeInfo {
        var carTypeClassCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than carTypeClassCode are skipped together with their values, and if the
            // key repeats, the last string read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    carTypeClassCode = stringAdapter.fromJson(reader)
                    // An explicit null is rejected here, while an absent key is caught only after
                    // endObject.
                    if (carTypeClassCode == null) {
                        throw Util.unexpectedNull("carTypeClassCode", "carTypeClassCode", reader)
                    }
                }
            }
        }
        reader.endObject()

        // This is reached when the object had no carTypeClassCode key at all, for example {}.
        if (carTypeClassCode == null) {
            throw Util.missingProperty("carTypeClassCode", "carTypeClassCode", reader)
        }

        return HomeInfoRequest.CarTypeClassCodeInfo(carTypeClassCode)
    }

    override fun toJson(writer: JsonWriter, value_: HomeInfoRequest.CarTypeClassCodeInfo?) {
        // Null input is refused, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carTypeClassCode")
        stringAdapter.toJson(writer, value_.carTypeClassCode)
        writer.endObject()
    }
}

package com.ixvano.android.dcarshare.api.request

import E0.AdapterStrings

import G6.JsonAdapter
import G6.JsonReader
import G6.JsonWriter
import G6.Moshi

import H6.Util

class HomeInfoRequest_CarTypeClassCodeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoRequest.CarTypeClassCodeInfo>() {

    /**
     * carTypeClassCode is the only recognised name; other fields are skipped with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carTypeClassCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carTypeClassCode")

    override fun toString(): String =
        AdapterStrings.build("GeneratedJsonAdapter(HomeInfoRequest.CarTypeClassCodeInfo)", 58, "toString(...)")

    /**
     * The code is required and may not be null; an empty string is still accepted because only
     * null is checked.
     */
    override fun fromJson(reader: JsonReader): HomeInfoRequest.CarTypeClassCodeInfo {
        var carTypeClassCode: String? = null

        reader.e()
        while (reader.n()) {
            when (reader.N(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }

                0 -> {
                    carTypeClassCode = stringAdapter.fromJson(reader)
                    // Fails at the value itself, so the error points at the explicit null rather
                    // than the end of the object.
                    if (carTypeClassCode == null) {
                        throw Util.m("carTypeClassCode", "carTypeClassCode", reader)
                    }
                }
            }
        }
        reader.j()

        if (carTypeClassCode == null) {
            throw Util.g("carTypeClassCode", "carTypeClassCode", reader)
        }

        return HomeInfoRequest.CarTypeClassCodeInfo(carTypeClassCode)
    }

    /**
     * A null value is refused here; wrap with nullSafe where the list may hold or expect nulls.
     */
    override fun toJson(writer: JsonWriter, value_: HomeInfoRequest.CarTypeClassCodeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("carTypeClassCode")
        stringAdapter.toJson(writer, value_.carTypeClassCode)
        writer.k()
    }
}

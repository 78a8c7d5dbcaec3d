package com.ixvano.android.dcarshare.api.request

import E0.AdapterStrings

import G6.JsonAdapter
import G6.JsonReader
import G6.JsonWriter
import G6.Moshi

import H6.Util

class HomeInfoRequest_CarTagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoRequest.CarTagInfo>() {

    /**
     * Only tagNumber is recognised; any other name is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tagNumber")

    override fun toString(): String =
        AdapterStrings.build("GeneratedJsonAdapter(HomeInfoRequest.CarTagInfo)", 48, "toString(...)")

    /**
     * tagNumber is required: an explicit null fails at the value and an absent field fails after
     * the object closes.
     */
    override fun fromJson(reader: JsonReader): HomeInfoRequest.CarTagInfo {
        var tagNumber: Int? = null

        reader.e()
        while (reader.n()) {
            when (reader.N(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }
                0 -> {
                    tagNumber = intAdapter.fromJson(reader)
                    if (tagNumber == null) {
                        throw Util.m("tagNumber", "tagNumber", reader)
                    }
                }
            }
        }
        reader.j()

        if (tagNumber == null) {
            throw Util.g("tagNumber", "tagNumber", reader)
        }

        return HomeInfoRequest.CarTagInfo(tagNumber = tagNumber)
    }

    /**
     * A null CarTagInfo is refused; a nullable slot needs the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: HomeInfoRequest.CarTagInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("tagNumber")
        intAdapter.toJson(writer, value_.tagNumber)
        writer.k()
    }
}

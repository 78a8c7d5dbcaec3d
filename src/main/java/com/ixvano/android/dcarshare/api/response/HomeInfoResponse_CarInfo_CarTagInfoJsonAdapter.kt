/*
 * Converts a single CarTagInfo JSON object, whose only recognized key is tagNumber, to and from
 * HomeInfoResponse.CarInfo.CarTagInfo. fromJson reads the value with a primitive int adapter, and
 * toJson writes the same key back.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeInfoResponse_CarInfo_CarTagInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeInfoResponse.CarInfo.CarTagInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tagNumber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "tagNumber")

    override fun fromJson(reader: JsonReader): HomeInfoResponse.CarInfo.CarTagInfo {
        reader.beginObject()
        var tagNumber: Int? = null
        while (reader.hasNext()) {
            // Index 0 is tagNumber. -1 marks an unlisted key, which is skipped along with its
            // value.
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
        // No parameter has a default, so there is no mask: an absent tagNumber is an error, and
        // the constructor is called directly.
        if (tagNumber == null) {
            throw Util.missingProperty("tagNumber", "tagNumber", reader)
        }
        return HomeInfoResponse.CarInfo.CarTagInfo(tagNumber)
    }

    /**
     * A null CarTagInfo throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HomeInfoResponse.CarInfo.CarTagInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagNumber")
        intAdapter.toJson(writer, value.tagNumber)
        writer.endObject()
    }

    /**
     * 57 is the exact length of the text: 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("HomeInfoResponse.CarInfo.CarTagInfo")
                .append(')')
    }
}

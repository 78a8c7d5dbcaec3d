/*
 * Reads and writes NearbyCarResponse with Moshi's streaming API. Reading matches only the
 * carInfoList key and hands its value to a List<CarInfo> adapter. That adapter is fetched from the
 * given Moshi once, in the constructor.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NearbyCarResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearbyCarResponse>() {
    /**
     * Options pre-encodes the key names, so selectName returns index 0 for carInfoList and -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "carInfoList",
        )
    private val nullableListOfCarInfoAdapter: JsonAdapter<List<NearbyCarResponse.CarInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NearbyCarResponse.CarInfo::class.java),
            emptySet(),
            "carInfoList",
        )

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(NearbyCarResponse)") }

    override fun fromJson(
        reader: JsonReader,
    ): NearbyCarResponse {
        var carInfoList: List<NearbyCarResponse.CarInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    carInfoList =
                        nullableListOfCarInfoAdapter.fromJson(
                            reader,
                        )
            }
        }
        reader.endObject()
        // If carInfoList is missing, the result holds null, not an empty list. If the key repeats,
        // the last value wins.
        return NearbyCarResponse(
            carInfoList = carInfoList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NearbyCarResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carInfoList")
        nullableListOfCarInfoAdapter.toJson(writer, value_.carInfoList)
        writer.endObject()
    }
}

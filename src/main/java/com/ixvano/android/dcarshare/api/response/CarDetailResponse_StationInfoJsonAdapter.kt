/*
 * Reads and writes one station's JSON object with Moshi. fromJson matches each name against the
 * prebuilt options, decodes the value with the shared String or Double adapter, and builds
 * StationInfo only when all four fields were present and non-null. Names it does not know are
 * skipped along with their values. toJson always writes the same four names in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for StationInfo; all four fields are required.
 */
class CarDetailResponse_StationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarDetailResponse.StationInfo>() {
    /**
     * Each name's position in this list is the case number that fromJson matches on. For example,
     * "latitude" is index 2, so reordering the list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "stationFullName",
        "latitude", "longitude")

    /**
     * One String adapter serves both text fields, and the Double adapter below serves both
     * coordinates.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): CarDetailResponse.StationInfo {
        var address: String? = null
        var stationFullName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once with unexpectedNull naming the field, before the
                // missing-property check at the end.
                0 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> stationFullName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationFullName", "stationFullName", reader)
                2 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                3 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // selectName gave -1 because the name is not in options. Both the name and its
                    // value must be skipped so the reader stops at the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object is still null at this point and throws missingProperty.
        // When a name repeats, its last value wins.
        return CarDetailResponse.StationInfo(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            stationFullName = stationFullName
                ?: throw Util.missingProperty("stationFullName", "stationFullName", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarDetailResponse.StationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("stationFullName")
        stringAdapter.toJson(writer, value_.stationFullName)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is only the builder's starting capacity.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("CarDetailResponse.StationInfo")
            append(')')
        }
    }
}

/*
 * Converts MapPoiWordResponse.Point to and from a JSON object holding lat and lon numbers, using
 * one primitive double adapter for both. Reading accepts either key order and skips other keys. It
 * throws when a coordinate is null or absent. Writing emits lat and then lon.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * MapPoiWordResponse.Point Json Adapter
 */
class MapPoiWordResponse_PointJsonAdapter(moshi: Moshi) : JsonAdapter<MapPoiWordResponse.Point>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * Requests the primitive double type, so values are read as plain numbers; the same adapter
     * serves latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): MapPoiWordResponse.Point {
        reader.beginObject()

        var latitude: Double? = null
        var longitude: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For {"lon":139.7,"lat":35.6}, longitude is set first and latitude second, and
                // the result is still Point(35.6, 139.7), because the key name, not its position,
                // picks the field.
                0 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "lat", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "lon", reader)
            }
        }
        reader.endObject()
        // Both keys must appear: {"lat":35.6} on its own throws missingProperty for longitude,
        // with lon as the JSON name.
        return MapPoiWordResponse.Point(
            latitude  = latitude ?:
                throw Util.missingProperty("latitude", "lat", reader),
            longitude = longitude ?:
                throw Util.missingProperty("longitude", "lon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapPoiWordResponse.Point?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MapPoiWordResponse.Point").append(')')
    }
}

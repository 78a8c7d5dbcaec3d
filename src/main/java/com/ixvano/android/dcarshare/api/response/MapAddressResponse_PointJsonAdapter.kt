/*
 * Converts MapAddressResponse.Point to and from a JSON object with the keys lat and lon, mapped to
 * latitude and longitude. Both numbers are read into nullable holders in any order. They are
 * checked only after the object closes. A single primitive double adapter serves both coordinates,
 * and no range check is applied.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class MapAddressResponse_PointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapAddressResponse.Point>() {
    /**
     * Index 0 is "lat", which maps to latitude; index 1 is "lon", which maps to longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "latitude")

    /**
     * 21 plus 24 characters for the type name plus 1 gives the capacity of 46.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MapAddressResponse.Point").append(')')
    }

    override fun fromJson(reader: JsonReader): MapAddressResponse.Point {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry the property name first and the JSON key second.
                0 -> latitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "lat", reader)
                1 -> longitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "lon", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"lat":35.0} fails here because longitude is missing, with lon named as its
        // key.
        return MapAddressResponse.Point(
            latitude = latitude ?: throw Util.missingProperty("latitude", "lat", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "lon", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapAddressResponse.Point?) {
        // Null input is rejected; use nullSafe to write JSON null.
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
}

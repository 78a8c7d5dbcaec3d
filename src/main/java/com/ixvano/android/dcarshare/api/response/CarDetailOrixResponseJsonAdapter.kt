/*
 * Converts CarDetailOrixResponse to and from a JSON object whose only key is carInfo, passing the
 * nested object to a CarInfo adapter from the same Moshi instance.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarDetailOrixResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarDetailOrixResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carInfo")

    private val nullableCarInfoAdapter: JsonAdapter<CarDetailOrixResponse.CarInfo?> =
        moshi.adapter(CarDetailOrixResponse.CarInfo::class.java, emptySet(), "carInfo")

    override fun fromJson(reader: JsonReader): CarDetailOrixResponse {
        var carInfo: CarDetailOrixResponse.CarInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the banner adapters, there is no null check here: a JSON null and an
                // absent carInfo both leave carInfo null, and the response is still built.
                0 -> carInfo = nullableCarInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarDetailOrixResponse(carInfo)
    }

    override fun toJson(writer: JsonWriter, value: CarDetailOrixResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carInfo")
        // A null carInfo is handed to the nullable adapter rather than skipped, so the key is
        // always named before its value is written.
        nullableCarInfoAdapter.toJson(writer, value.carInfo)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CarDetailOrixResponse)"
}

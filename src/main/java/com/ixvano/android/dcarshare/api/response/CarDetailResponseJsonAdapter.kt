/*
 * Reads and writes CarDetailResponse JSON, matching keys against a prebuilt options table and
 * passing each nested object to an adapter fetched from Moshi once, at construction. While
 * reading, a bit mask records whether stationInfo appeared. If it did, the primary constructor is
 * called directly. Otherwise the synthetic default-arguments constructor is looked up by
 * reflection, cached, and given the mask so that stationInfo takes its declared default.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarDetailResponse>() {

    @Volatile
    private var constructorRef: Constructor<CarDetailResponse>? = null

    /**
     * selectName returns the index in this list (0 for carDetailInfo, 1 for stationInfo), or -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carDetailInfo", "stationInfo")

    /**
     * Both nested adapters are nullable, so an explicit JSON null gives a null property instead of
     * an error.
     */
    private val nullableCarDetailInfoAdapter: JsonAdapter<CarDetailResponse.CarDetailInfo?> =
        moshi.adapter(CarDetailResponse.CarDetailInfo::class.java, emptySet(), "carDetailInfo")

    private val nullableStationInfoAdapter: JsonAdapter<CarDetailResponse.StationInfo?> =
        moshi.adapter(CarDetailResponse.StationInfo::class.java, emptySet(), "stationInfo")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(CarDetailResponse)") }

    override fun fromJson(reader: JsonReader): CarDetailResponse {
        var carDetailInfo: CarDetailResponse.CarDetailInfo? = null
        var stationInfo: CarDetailResponse.StationInfo? = null
        // Bit 1 cleared when stationInfo was present, so its default value is not used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> carDetailInfo = nullableCarDetailInfoAdapter.fromJson(reader)
                1 -> {
                    stationInfo = nullableStationInfoAdapter.fromJson(reader)
                    // -1 has every bit set; clearing bit 1 (value 2) gives -1 and not 2, which is
                    // -3.
                    mask = -3
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // stationInfo is the only parameter with a default, so -3 means nothing needs defaulting.
        if (mask == -3) {
            return CarDetailResponse(carDetailInfo, stationInfo)
        }
        // A race between threads only repeats the lookup and stores the same constructor.
        val localConstructor: Constructor<CarDetailResponse> = this.constructorRef
            ?: CarDetailResponse::class.java.getDeclaredConstructor(
                CarDetailResponse.CarDetailInfo::class.java,
                CarDetailResponse.StationInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"carDetailInfo":{...}} leaves the mask at -1, so bit 1 is still set and
        // stationInfo gets its default.
        return localConstructor.newInstance(carDetailInfo, stationInfo, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CarDetailResponse?) {
        if (value_ == null) {
            // A null value is rejected here; callers must wrap the adapter with nullSafe to write
            // one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written in a fixed order, and null values go to the nullable adapters.
        writer.name("carDetailInfo")
        nullableCarDetailInfoAdapter.toJson(writer, value_.carDetailInfo)
        writer.name("stationInfo")
        nullableStationInfoAdapter.toJson(writer, value_.stationInfo)
        writer.endObject()
    }
}

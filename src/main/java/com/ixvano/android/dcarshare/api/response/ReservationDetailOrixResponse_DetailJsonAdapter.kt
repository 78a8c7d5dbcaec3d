/*
 * Reads and writes ReservationDetailOrixResponse.Detail as a JSON object. The keys
 * quanorexStationNumber, quanorexCarNumber and extendableDate map to stationNumber, carNumber and
 * extendableDate. Two adapters from moshi do the value work: a non-null one shared by the two
 * required strings, and a nullable one for the date. fromJson collects values in locals during one
 * pass over the keys and builds Detail only after the object closes. toJson always names all three
 * keys in the same order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationDetailOrixResponse_DetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationDetailOrixResponse.Detail>() {

    /**
     * selectName returns the index in this list: 0 for the station number, 1 for the car number
     * and 2 for the date. The branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "quanorexStationNumber",
            "quanorexCarNumber",
            "extendableDate"
        )

    /**
     * Both required fields share this adapter. Its result is still checked in fromJson, because a
     * JSON null must throw rather than reach the non-null constructor parameters.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "stationNumber"
    )

    /**
     * This adapter is resolved for the same String type as stringAdapter. Only the declared
     * nullability differs, so extendableDate is stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "extendableDate")

    override fun toJson(writer: JsonWriter, value_: ReservationDetailOrixResponse.Detail?) {
        // Writing a null Detail throws; wrapping the adapter with nullSafe() is the way to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("quanorexStationNumber")
        stringAdapter.toJson(writer, value_.stationNumber)
        writer.name("quanorexCarNumber")
        stringAdapter.toJson(writer, value_.carNumber)
        writer.name("extendableDate")
        nullableStringAdapter.toJson(writer, value_.extendableDate)
        writer.endObject()
    }

    /**
     * Missing or null quanorexStationNumber or quanorexCarNumber throws, while extendableDate may
     * be absent, null or repeated, with the last value kept.
     */
    override fun fromJson(reader: JsonReader): ReservationDetailOrixResponse.Detail {
        reader.beginObject()
        var stationNumber: String? = null
        var carNumber: String? = null
        var extendableDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for quanorexStationNumber fails right away, reporting both
                    // the property name and the JSON key.
                    stationNumber = stringAdapter.fromJson(reader)
                    if (stationNumber == null) {
                        throw Util.unexpectedNull(
                            "stationNumber",
                            "quanorexStationNumber",
                            reader
                        )
                    }
                }
                1 -> {
                    carNumber = stringAdapter.fromJson(reader)
                    if (carNumber == null) {
                        throw Util.unexpectedNull(
                            "carNumber",
                            "quanorexCarNumber",
                            reader
                        )
                    }
                }
                2 -> {
                    // No check follows, so an explicit JSON null simply leaves extendableDate
                    // null.
                    extendableDate = nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // The station number is checked first, so when both required keys are missing the error
        // names stationNumber.
        if (stationNumber == null) {
            throw Util.missingProperty(
                "stationNumber",
                "quanorexStationNumber",
                reader
            )
        }
        if (carNumber == null) {
            throw Util.missingProperty(
                "carNumber",
                "quanorexCarNumber",
                reader
            )
        }

        // Named arguments keep this call correct even if Detail's constructor parameters are
        // reordered.
        return ReservationDetailOrixResponse.Detail(
            stationNumber = stationNumber,
            carNumber = carNumber,
            extendableDate = extendableDate
        )
    }

    /**
     * The capacity of 58 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(ReservationDetailOrixResponse.Detail)") }
}

/*
 * Reads and writes ReservationDetailResponse.CarDetail, an object with five optional string keys.
 * Every key goes through a single nullable String adapter, so no key is required and fromJson
 * never raises a missing-property error. For example, an empty object {} gives a CarDetail with
 * all five fields null. toJson writes the same five keys back in table order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationDetailResponse_CarDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationDetailResponse.CarDetail>() {
    /**
     * Indices 0 to 4 here match the when cases in fromJson. Reordering one without the other would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "businessPersonId",
        "businessPersonName",
        "businessPersonAddress",
        "businessPersonPhoneNumber",
        "businessPersonMemo"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "businessPersonId")

    override fun fromJson(reader: JsonReader): ReservationDetailResponse.CarDetail {
        var businessPersonId: String? = null
        var businessPersonName: String? = null
        var businessPersonAddress: String? = null
        var businessPersonPhoneNumber: String? = null
        var businessPersonMemo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> businessPersonId = nullableStringAdapter.fromJson(reader)
                1 -> businessPersonName = nullableStringAdapter.fromJson(reader)
                2 -> businessPersonAddress = nullableStringAdapter.fromJson(reader)
                3 -> businessPersonPhoneNumber = nullableStringAdapter.fromJson(reader)
                // If a key appears more than once, the last value read is kept.
                4 -> businessPersonMemo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationDetailResponse.CarDetail(
            businessPersonId = businessPersonId,
            businessPersonName = businessPersonName,
            businessPersonAddress = businessPersonAddress,
            businessPersonPhoneNumber = businessPersonPhoneNumber,
            businessPersonMemo = businessPersonMemo
        )
    }

    /**
     * Each of the five values, null or not, is passed to the nullable adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value: ReservationDetailResponse.CarDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessPersonId")
        nullableStringAdapter.toJson(writer, value.businessPersonId)
        writer.name("businessPersonName")
        nullableStringAdapter.toJson(writer, value.businessPersonName)
        writer.name("businessPersonAddress")
        nullableStringAdapter.toJson(writer, value.businessPersonAddress)
        writer.name("businessPersonPhoneNumber")
        nullableStringAdapter.toJson(writer, value.businessPersonPhoneNumber)
        writer.name("businessPersonMemo")
        nullableStringAdapter.toJson(writer, value.businessPersonMemo)
        writer.endObject()
    }

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ReservationDetailResponse.CarDetail").append(')')
    }
}

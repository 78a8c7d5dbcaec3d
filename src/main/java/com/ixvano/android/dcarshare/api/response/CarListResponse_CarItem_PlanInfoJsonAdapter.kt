/*
 * Converts the plan object nested in a car entry to and from JSON; the object holds only an
 * integer "fee". Reading accepts the key in any position, lets a repeated key overwrite the
 * earlier value and skips unknown names. Writing emits the single key.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.CarListResponse.CarItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CarListResponse_CarItem_PlanInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarItem.PlanInfo>() {
    private val options: JsonReader.Options = 
            JsonReader.Options.of("fee")
    /**
     * Decodes through Moshi's Int adapter, so a number that is not a whole int, such as 1.5, fails
     * instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CarListResponse.CarItem.PlanInfo").append(')')
            }

    override fun fromJson(reader: JsonReader): CarItem.PlanInfo {
        var fee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null fee throws immediately, while an absent one throws below once the
                    // object is closed.
                    fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarItem.PlanInfo(
                fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }

    /**
     * Throws on null input instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CarItem.PlanInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.endObject()
    }
}

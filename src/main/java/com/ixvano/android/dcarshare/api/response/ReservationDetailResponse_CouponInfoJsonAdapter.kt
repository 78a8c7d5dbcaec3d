/*
 * Reads and writes ReservationDetailResponse.CouponInfo, an object with two required string keys,
 * couponCode and couponName. Reading fails with unexpectedNull if either key holds null. It fails
 * with missingProperty, after the object closes, if either key is absent, so {"couponCode":"A1"}
 * on its own is rejected because couponName is missing.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationDetailResponse_CouponInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationDetailResponse.CouponInfo>() {
    /**
     * couponCode is index 0 and couponName is index 1, matching the when cases below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponCode", "couponName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "couponCode")

    /**
     * The locals start as null, so after endObject a null local means that key never appeared.
     */
    override fun fromJson(reader: JsonReader): ReservationDetailResponse.CouponInfo {
        var couponCode: String? = null
        var couponName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> couponCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "couponCode",
                    "couponCode", reader)
                1 -> couponName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "couponName",
                    "couponName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationDetailResponse.CouponInfo(
            couponCode = couponCode ?: throw Util.missingProperty("couponCode", "couponCode",
                reader),
            couponName = couponName ?: throw Util.missingProperty("couponName", "couponName",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationDetailResponse.CouponInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponCode")
        stringAdapter.toJson(writer, value.couponCode)
        writer.name("couponName")
        stringAdapter.toJson(writer, value.couponName)
        writer.endObject()
    }

    /**
     * 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ReservationDetailResponse.CouponInfo").append(')')
    }
}

/*
 * Reads and writes RentalCarPlanListResponse as a JSON object whose only handled key is
 * rentalcarShopInfo. The nested object goes to the ShopInfo adapter that Moshi supplies at
 * construction. Keys other than rentalcarShopInfo are skipped, so extra fields in a response do
 * not stop parsing.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalCarPlanListResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<RentalCarPlanListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rentalcarShopInfo")

    private val shopInfoAdapter: JsonAdapter<RentalCarPlanListResponse.ShopInfo> = moshi.adapter(
        RentalCarPlanListResponse.ShopInfo::class.java, emptySet(), "shopInfo"
    )

    /**
     * The capacity of 47 equals the length of the label, so the builder never grows.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(RentalCarPlanListResponse)")
    }

    override fun fromJson(reader: JsonReader): RentalCarPlanListResponse {
        var shopInfo: RentalCarPlanListResponse.ShopInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for the shop raises unexpectedNull at once; if the key
                // repeats, the later value wins.
                0 -> shopInfo = shopInfoAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("shopInfo", "rentalcarShopInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, shopInfo is still null here and missingProperty is thrown.
        return RentalCarPlanListResponse(shopInfo ?: throw Util.missingProperty("shopInfo", "rentalcarShopInfo", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RentalCarPlanListResponse?) {
        // A null value cannot be written; the message points callers to nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rentalcarShopInfo")
        shopInfoAdapter.toJson(writer, value_.shopInfo)
        writer.endObject()
    }
}

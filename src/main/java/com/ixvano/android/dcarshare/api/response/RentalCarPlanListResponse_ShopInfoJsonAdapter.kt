/*
 * Converts a shop JSON object to and from RentalCarPlanListResponse.ShopInfo with Moshi. fromJson
 * reads keys in any order into locals, skips unknown keys, and then builds ShopInfo directly. All
 * five string fields are required, while planInfoList may be absent or null. The nested plans are
 * parsed by the List-of-PlanInfo adapter that Moshi supplies, so each element's own rules apply
 * inside it. toJson writes the six fields in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RentalCarPlanListResponse_ShopInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RentalCarPlanListResponse.ShopInfo>() {
    override fun toString(): String = "GeneratedJsonAdapter(${"RentalCarPlanListResponse.ShopInfo"})"

    /**
     * A key's position here is the index selectName returns and the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companyCode",
        "companyName",
        "shopCode",
        "shopName",
        "iconUrl",
        "planInfoList",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyCode")

    /**
     * The parameterized type describes List<PlanInfo>, so Moshi supplies a collection adapter that
     * delegates each element to its PlanInfo adapter.
     */
    private val nullableListOfPlanInfoAdapter: JsonAdapter<List<RentalCarPlanListResponse.PlanInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RentalCarPlanListResponse.PlanInfo::class.java),
        emptySet(),
        "planInfoList",
    )

    override fun fromJson(reader: JsonReader): RentalCarPlanListResponse.ShopInfo {
        reader.beginObject()

        var companyCode: String? = null
        var companyName: String? = null
        var shopCode: String? = null
        var shopName: String? = null
        var iconUrl: String? = null
        var planInfoList: List<RentalCarPlanListResponse.PlanInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any of the five string fields throws here; a repeated key
                    // replaces the earlier value.
                    companyCode =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("companyCode", "companyCode", reader)
                }

                1 -> {
                    companyName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("companyName", "companyName", reader)
                }

                2 -> {
                    shopCode =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shopCode", "shopCode", reader)
                }

                3 -> {
                    shopName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shopName", "shopName", reader)
                }

                4 -> {
                    iconUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                }

                5 -> {
                    // A JSON null and a missing key both leave planInfoList null, which ShopInfo
                    // receives as-is; an empty array yields an empty list.
                    planInfoList = this.nullableListOfPlanInfoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Unlike the PlanInfo adapter, no default-value mask is kept: every argument is passed,
        // and each required field that never appeared throws missingProperty.
        return RentalCarPlanListResponse.ShopInfo(
            companyCode = companyCode ?: throw Util.missingProperty("companyCode", "companyCode", reader),
            companyName = companyName ?: throw Util.missingProperty("companyName", "companyName", reader),
            shopCode = shopCode ?: throw Util.missingProperty("shopCode", "shopCode", reader),
            shopName = shopName ?: throw Util.missingProperty("shopName", "shopName", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            planInfoList = planInfoList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalCarPlanListResponse.ShopInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyCode")
        this.stringAdapter.toJson(writer, value_.companyCode)
        writer.name("companyName")
        this.stringAdapter.toJson(writer, value_.companyName)
        writer.name("shopCode")
        this.stringAdapter.toJson(writer, value_.shopCode)
        writer.name("shopName")
        this.stringAdapter.toJson(writer, value_.shopName)
        writer.name("iconUrl")
        this.stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("planInfoList")
        // A null planInfoList goes to the nullable list adapter instead of being rejected, so a
        // ShopInfo decoded without plans can be written back.
        this.nullableListOfPlanInfoAdapter.toJson(writer, value_.planInfoList)
        writer.endObject()
    }
}

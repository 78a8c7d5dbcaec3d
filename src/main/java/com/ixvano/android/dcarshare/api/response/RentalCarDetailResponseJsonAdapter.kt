/*
 * Converts RentalCarDetailResponse to and from JSON. It reads and writes only the
 * "rentalcarPlanDetailInfo" key and hands that key's value to the Moshi adapter registered for
 * PlanDetailInfo. Reading skips any unknown keys. If the plan key is missing, the result holds a
 * null plan instead of failing.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] generated for [RentalCarDetailResponse].
 * @see RentalCarDetailResponse
 */
public class RentalCarDetailResponseJsonAdapter(
        moshi: Moshi
): JsonAdapter<RentalCarDetailResponse>() {
    /**
     * selectName returns 0 when the current name matches "rentalcarPlanDetailInfo" and -1 for any
     * other name, which drives the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rentalcarPlanDetailInfo")

    /**
     * This adapter is looked up once, at construction, and reused on every call. The type is
     * nullable, so a JSON null plan value is stored as null rather than rejected.
     */
    private val nullablePlanDetailInfoAdapter: JsonAdapter<RentalCarDetailResponse.PlanDetailInfo?>
            = moshi.adapter(RentalCarDetailResponse.PlanDetailInfo::class.java, emptySet(),
            "planInfo")

    override public fun toString(): String =
            "GeneratedJsonAdapter(RentalCarDetailResponse)"

    override
            public fun toJson(writer: JsonWriter, `value_`: RentalCarDetailResponse?):
            Unit {
        // Only the wrapper itself must be non-null. A null planInfo is still written, under its
        // key.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rentalcarPlanDetailInfo")
        nullablePlanDetailInfoAdapter.toJson(writer, `value_`.planInfo)
        writer.endObject()
    }

    override
            public fun fromJson(reader: JsonReader): RentalCarDetailResponse {
        // This stays null if the key never appears or its value is JSON null. If the key appears
        // twice, the later value wins.
        var planInfo: RentalCarDetailResponse.PlanDetailInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // rentalcarPlanDetailInfo
                    planInfo = nullablePlanDetailInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first and then its value, so that nested objects or
                    // arrays under unknown keys are passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The wrapper is built only after endObject has consumed the closing brace, so the reader
        // is left positioned after this object.
        return RentalCarDetailResponse(
                planInfo = planInfo
        )
    }
}

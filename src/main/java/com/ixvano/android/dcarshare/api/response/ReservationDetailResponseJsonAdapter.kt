/*
 * Reads and writes the top-level ReservationDetailResponse object, which has eight keys. Nested
 * objects are not parsed here. They are handed to adapters for ReservationInfo, SettlementInfo,
 * Detail, CouponInfo and CarDetail, which Moshi looks up when this adapter is constructed, so
 * construction throws if Moshi has no adapter for one of them. code, message, reservationInfo and
 * the reservationDetailB2c object are required. The other four keys may be absent or null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationDetailResponse>() {
    /**
     * The index order drives the when in fromJson. Index 4 is reservationDetailB2c, and its value
     * fills the Kotlin property detail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "reservationInfo",
        "reserveSettlementInfo",
        "reservationDetailB2c",
        "usageCouponInfo",
        "carDetailB2c",
        "quanorexChangeJudgementResultCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val reservationInfoAdapter: JsonAdapter<ReservationDetailResponse.ReservationInfo> =
        moshi.adapter(ReservationDetailResponse.ReservationInfo::class.java,
            emptySet(), "reservationInfo")

    private val nullableSettlementInfoAdapter: JsonAdapter<ReservationDetailResponse.SettlementInfo?> =
        moshi.adapter(ReservationDetailResponse.SettlementInfo::class.java,
            emptySet(), "reserveSettlementInfo")

    /**
     * This is the non-null Detail adapter. It is given the property name detail, not the JSON key
     * reservationDetailB2c.
     */
    private val detailAdapter: JsonAdapter<ReservationDetailResponse.Detail> =
        moshi.adapter(ReservationDetailResponse.Detail::class.java,
            emptySet(), "detail")

    private val nullableCouponInfoAdapter: JsonAdapter<ReservationDetailResponse.CouponInfo?> =
        moshi.adapter(ReservationDetailResponse.CouponInfo::class.java,
            emptySet(), "usageCouponInfo")

    private val nullableCarDetailAdapter: JsonAdapter<ReservationDetailResponse.CarDetail?> =
        moshi.adapter(ReservationDetailResponse.CarDetail::class.java,
            emptySet(), "carDetailB2c")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "quanorexChangeJudgementResultCode")

    /**
     * Keys are read into locals in any order, and the response is built only after endObject. For
     * example, an object holding only code, message, reservationInfo and reservationDetailB2c
     * gives a response whose four optional fields are null. Leaving out reservationDetailB2c
     * instead throws missingProperty for detail.
     */
    override fun fromJson(reader: JsonReader): ReservationDetailResponse {
        var code: String? = null
        var message: String? = null
        var reservationInfo: ReservationDetailResponse.ReservationInfo? = null
        var reserveSettlementInfo: ReservationDetailResponse.SettlementInfo? = null
        var detail: ReservationDetailResponse.Detail? = null
        var usageCouponInfo: ReservationDetailResponse.CouponInfo? = null
        var carDetailB2c: ReservationDetailResponse.CarDetail? = null
        var quanorexChangeJudgementResultCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                // If the nested read for the reservationInfo key gives null, that is treated as an
                // error rather than stored.
                2 -> reservationInfo = reservationInfoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                    "reservationInfo", "reservationInfo", reader)
                // The optional nested parts keep whatever the nested adapter returns, including
                // null.
                3 -> reserveSettlementInfo = nullableSettlementInfoAdapter.fromJson(reader)
                4 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
                    "reservationDetailB2c", reader)
                5 -> usageCouponInfo = nullableCouponInfoAdapter.fromJson(reader)
                6 -> carDetailB2c = nullableCarDetailAdapter.fromJson(reader)
                7 -> quanorexChangeJudgementResultCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationDetailResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            reservationInfo = reservationInfo ?: throw Util.missingProperty("reservationInfo",
                "reservationInfo", reader),
            reserveSettlementInfo = reserveSettlementInfo,
            detail = detail ?: throw Util.missingProperty("detail", "reservationDetailB2c", reader),
            usageCouponInfo = usageCouponInfo,
            carDetailB2c = carDetailB2c,
            quanorexChangeJudgementResultCode = quanorexChangeJudgementResultCode
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("reservationInfo")
        reservationInfoAdapter.toJson(writer, value.reservationInfo)
        writer.name("reserveSettlementInfo")
        nullableSettlementInfoAdapter.toJson(writer, value.reserveSettlementInfo)
        writer.name("reservationDetailB2c")
        // The Detail is written back under reservationDetailB2c, so the output matches the key
        // fromJson expects.
        detailAdapter.toJson(writer, value.detail)
        writer.name("usageCouponInfo")
        nullableCouponInfoAdapter.toJson(writer, value.usageCouponInfo)
        writer.name("carDetailB2c")
        nullableCarDetailAdapter.toJson(writer, value.carDetailB2c)
        writer.name("quanorexChangeJudgementResultCode")
        nullableStringAdapter.toJson(writer, value.quanorexChangeJudgementResultCode)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 for the prefix, 25 for ReservationDetailResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ReservationDetailResponse").append(')')
    }
}

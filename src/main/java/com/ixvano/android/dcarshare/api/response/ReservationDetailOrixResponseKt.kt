/*
 * Maps the parsed response onto the shared ReservationDetailResponse shape. Every reservation
 * field is copied one to one. The detail gets the business code, car number, station number and
 * extendable date, and every other slot is an empty string, null, zero or an empty list. The
 * JvmName annotation fixes the class name that Java callers see.
 */
@file:JvmName("ReservationDetailOrixResponseKt")

package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.common.BusinessCode

/**
 * 予約詳細取得レスポンスをアプリ共通形式へ変換する
 */
fun ReservationDetailOrixResponse.convertToReservationDetailResponse(): ReservationDetailResponse {
    // The arguments are positional, so reordering fields of the same type in either class without
    // updating this call would silently shift the values.
    val reservationInfo = ReservationDetailResponse.ReservationInfo(
        this.reservationInfo.reservationId,
        this.reservationInfo.reserverDQuanoRexUserId,
        this.reservationInfo.reservationTypeCode,
        this.reservationInfo.statusCode,
        this.reservationInfo.startDatePlan,
        this.reservationInfo.returnDatePlan,
        this.reservationInfo.useTimePlan,
        this.reservationInfo.paymentPlan,
        this.reservationInfo.paymentActual,
        this.reservationInfo.paymentConfirmDate,
        this.reservationInfo.cancelFee,
        this.reservationInfo.cancelDate,
        this.reservationInfo.reservationReceptionAt,
    )
    // Only four arguments carry data: the business code in the first slot, carNumber in the
    // eighth, stationNumber in the tenth and extendableDate in the last.
    val detail = ReservationDetailResponse.Detail(
        BusinessCode.Orix.rawValue,
        "",
        "",
        null,
        null,
        null,
        null,
        this.detail.carNumber,
        null,
        this.detail.stationNumber,
        null,
        null,
        null,
        0,
        0,
        0,
        0,
        0,
        null,
        0,
        0,
        0,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        0,
        0,
        0,
        0,
        0,
        null,
        0,
        0,
        0,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        null,
        0,
        0,
        null,
        null,
        null,
        this.detail.extendableDate,
    )
    // The wrapper takes the converted reservationInfo as its third argument and detail as its
    // fifth; the other slots are empty strings or null.
    return ReservationDetailResponse(
        "",
        "",
        reservationInfo,
        null,
        detail,
        null,
        null,
        null
    )
}

/*
 * Holds reservation status codes as strings: one-character availability results and two-character
 * reservation states.
 */
package com.ixvano.android.dcarshare.common

/**
 * 予約ステータスコード
 */
sealed class ReservationStatusCode(
    val rawValue: String
) {
    /** 予約可能 */
    data object Possible: ReservationStatusCode("0")

    /** 予約不可 */
    data object InPossible: ReservationStatusCode("1")

    /** 失敗 */
    data object Failed: ReservationStatusCode("2")


    /** 予約状態 */
    data object InReservation: ReservationStatusCode("00")

    /** 利用状態 */
    data object InUse: ReservationStatusCode("10")

    /** 延長 */
    data object Extend: ReservationStatusCode("11")

    /** 返却済 */
    data object Returned: ReservationStatusCode("32")

    /** UseStart状態 */
    data object UseStart: ReservationStatusCode("40")




    /**
     * Comparison must stay string-based, because "0" (RESERVATION_POSSIBLE) and "00"
     * (RESERVATION_ERROR_00, the same value as InReservation) differ only as text. Parsing either
     * to Int would merge them. Several constant names do not match their object names:
     * RESERVATION_ERROR_32 has the same value as Returned.
     */
    companion object {
        /** 予約可能 */
        const val RESERVATION_POSSIBLE = "0"

        /** 予約不可 */
        const val RESERVATION_IN_POSSIBLE = "1"

        /** 失敗 */
        const val RESERVATION_FAILED = "2"

        /** 予約状態 */
        const val RESERVATION_ERROR_00 = "00"

        /** 利用状態 */
        const val RESERVATION_ERROR_10 = "10"

        /** 延長 */
        const val RESERVATION_EXTEND = "11"

        /** 返却済 */
        const val RESERVATION_ERROR_32 = "32"

        /** UseStart状態 */
        const val RESERVATION_USE_START = "40"
    }
}

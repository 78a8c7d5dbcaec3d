/*
 * Turns operator code strings into typed values: convert maps the four known codes to data objects
 * and wraps any other string in Other, so no input is rejected.
 */
package com.ixvano.android.dcarshare.common

/**
 * 業者コード
 *
 */
sealed class BusinessCode(val rawValue: String) {
    companion object {
        /** オリックスカーシェア */
        const val ORIX: String = "B01"

        /** カレコ・カーシェアリングクラブ */
        const val CARECO: String = "B02"

        /** 名鉄協商カーシェア カリテコ */
        const val CARITECO: String = "B03"

        /** TOYOTA SHARE */
        const val TOYOTA_SHARE = "B04"

        /**
         * 文字列から BusinessCode を取得する
         */
        fun convert(code: String): BusinessCode = when (code) {
            ORIX -> Orix
            CARECO -> Careco
            CARITECO -> Cariteco
            TOYOTA_SHARE -> ToyotaShare
            else -> Other(code)
        }
    }

    /** オリックスカーシェア */
    data object Orix : BusinessCode(rawValue = ORIX)

    /** カレコ・カーシェアリングクラブ */
    data object Careco : BusinessCode(rawValue = CARECO)
    data object Cariteco : BusinessCode(rawValue = CARITECO)
    data object ToyotaShare : BusinessCode(rawValue = TOYOTA_SHARE)
    /**
     * As a data class, Other compares by code, so convert("B09") equals Other("B09") and its
     * rawValue is "B09".
     */
    data class Other(val code: String) : BusinessCode(rawValue = code)
}

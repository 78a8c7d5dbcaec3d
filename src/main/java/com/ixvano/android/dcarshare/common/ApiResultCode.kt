/*
 * Gives each API result code string a typed singleton: every data object passes one companion
 * constant as rawValue, so a when over the sealed type stays exhaustive while the raw string is
 * still readable.
 */
package com.ixvano.android.dcarshare.common

/**
 * 結果コード
 *
 */
sealed class ApiResultCode(val rawValue: String) {
    /**
     * The constants are internal so code in the module can compare a received string against them
     * directly.
     */
    companion object {
        /** 結果コード（正常系） */
        internal const val RESULT_CODE_OK: String = "i.dcs.xxx.xxx.0000"

        /**
         * These two codes start with "e." while the Skb codes below start with "w.".
         */
        internal const val E_DCS_CON_XXX_8003: String = "e.dcs.con.xxx.8003"
        internal const val E_DCS_PAY_XXX_8021: String = "e.dcs.pay.xxx.8021"
        /**
         * The Skb codes share one prefix and differ only in their last four digits.
         */
        internal const val SKB_ERROR_2189: String = "w.dcs.pay.xxx.2189"
        internal const val SKB_ERROR_2190: String = "w.dcs.pay.xxx.2190"
        internal const val SKB_ERROR_2191: String = "w.dcs.pay.xxx.2191"
        internal const val SKB_ERROR_2192: String = "w.dcs.pay.xxx.2192"
        internal const val SKB_ERROR_2193: String = "w.dcs.pay.xxx.2193"
        internal const val SKB_ERROR_2195: String = "w.dcs.pay.xxx.2195"
        internal const val SKB_ERROR_2196: String = "w.dcs.pay.xxx.2196"
        internal const val SKB_ERROR_2197: String = "w.dcs.pay.xxx.2197"
        private const val SKB_ERROR_PREFIX: String = "w.dcs.pay.xxx."
    }

    /**
     * Ok wraps the only code starting with "i.".
     */
    data object Ok : ApiResultCode(RESULT_CODE_OK)

    /** 予約情報更新失敗 */
    data object SkbErrorReserveInfo : ApiResultCode(SKB_ERROR_2189)
    /** 免許証有効期限切れに使用する */
    data object SkbErrorExpiredLicense : ApiResultCode(SKB_ERROR_2190)
    /** 入力検証エラー */
    data object SkbErrorInputValidation : ApiResultCode(SKB_ERROR_2191)
    /** 駐車場圏外で使用する */
    data object SkbErrorOutOfGeofence : ApiResultCode(SKB_ERROR_2192)
    /** リンク不正 */
    data object SkbErrorLink : ApiResultCode(SKB_ERROR_2193)
    /** 車が未返却 */
    data object SkbErrorNotReturned : ApiResultCode(SKB_ERROR_2195)
    /** 鍵操作失敗 */
    data object SkbErrorKeyOperation : ApiResultCode(SKB_ERROR_2196)
    data object ErrorCon8003 : ApiResultCode(E_DCS_CON_XXX_8003)
    data object ErrorPay8021 : ApiResultCode(E_DCS_PAY_XXX_8021)
    /** スマートキーが使用中 */
    data object SkbErrorInUse : ApiResultCode(SKB_ERROR_2197)
}

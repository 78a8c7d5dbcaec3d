/*
 * Holds the display names of the four operators as singletons whose rawValue is the name string;
 * there is no function here from a name back to an object.
 */
package com.ixvano.android.dcarshare.common

/**
 * 事業者名
 *
 */
sealed class BusinessPersonNameType(val rawValue: String) {
    /**
     * The constant names match those in BusinessCode, but these values are names, not codes.
     */
    companion object {
        /** オリックスカーシェア */
        const val ORIX: String = "オリックスカーシェア"

        /** カレコ・カーシェアリングクラブ */
        const val CARECO: String = "カレコ・カーシェアリングクラブ"

        /** 名鉄協商カーシェア カリテコ */
        const val CARITECO: String = "名鉄協商カーシェア カリテコ"

        /** TOYOTA SHARE */
        const val TOYOTA_SHARE = "TOYOTA SHARE"
    }

    /** オリックスカーシェア */
    data object Orix : BusinessPersonNameType(rawValue = ORIX)

    /** カレコ・カーシェアリングクラブ */
    data object Careco : BusinessPersonNameType(rawValue = CARECO)

    /** 名鉄協商カーシェア カリテコ */
    data object Cariteco : BusinessPersonNameType(rawValue = CARITECO)

    /** TOYOTA SHARE */
    data object ToyotaShare : BusinessPersonNameType(rawValue = TOYOTA_SHARE)
}

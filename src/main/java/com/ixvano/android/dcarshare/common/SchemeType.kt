/*
 * Holds two scheme strings. Tel is only the "tel:" prefix, while Launch is a full URI.
 */
package com.ixvano.android.dcarshare.common

/**
 * スキーム
 */
sealed class SchemeType(
    val rawValue: String
) {
    /** Telスキーム */
    data object Tel: SchemeType(SCHEME_TEL)

    /** 起動スキーム */
    data object Launch: SchemeType(SCHEME_LAUNCH)

    /**
     * The objects above read these constants, so each value is defined only once.
     */
    companion object {
        /** Telスキーム */
        const val SCHEME_TEL = "tel:"

        /** 起動スキーム */
        const val SCHEME_LAUNCH = "dcmdcs://com.ixvano.dcs"
    }

}

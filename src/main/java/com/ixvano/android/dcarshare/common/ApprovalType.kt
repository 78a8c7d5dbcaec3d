/*
 * Maps the allow/deny flag to typed singletons whose rawValue is the string "1" or "0".
 */
package com.ixvano.android.dcarshare.common

/**
 * 許可区分
 *
 */
sealed class ApprovalType(val rawValue: String) {
    companion object {
        /** 許可 */
        const val ALLOW: String = "1"

        /** 拒否 */
        const val DENY = "0"
    }

    data object Allow : ApprovalType(ALLOW)
    data object Deny : ApprovalType(DENY)
}

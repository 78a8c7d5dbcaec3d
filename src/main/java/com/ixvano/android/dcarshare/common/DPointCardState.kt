package com.ixvano.android.dcarshare.common

/**
 * dカード状態
 *
 */
enum class DPointCardState {
    /**
     * Names are short codes and may match stored values, so renaming breaks them.
     */
    UNI, // 登録/連携
    ISE, // 未登録
    NOC, // 期限切れ
}

/*
 * Tags the situation an Skb entry is made in; the objects hold no raw code, so only their type
 * tells them apart.
 */
package com.ixvano.android.dcarshare.common

sealed class SkbEntryType {

    // 通常取得
    data object Get : SkbEntryType()

    // 延長時
    data object Extend : SkbEntryType()

    // 延長強制取得処理時
    data object ForceExtend : SkbEntryType()

    // 返却時
    data object Return : SkbEntryType()

    // 状態確認時
    data object CheckStatus : SkbEntryType()
}

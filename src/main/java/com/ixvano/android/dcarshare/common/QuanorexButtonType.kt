/*
 * Four singleton states with no payload, so a when over them is exhaustive without an else branch.
 */
package com.ixvano.android.dcarshare.common

/** 車移動画面のボタン状態 */
sealed class QuanorexButtonType {
    data object None : QuanorexButtonType()

    /** 開始ボタン表示 */
    data object UseStart : QuanorexButtonType()

    /** 終了ボタン表示 */
    data object UseEnd : QuanorexButtonType()

    /** 開始・終了ボタン非活性表示 */
    data object NotAvailable : QuanorexButtonType()
}

package com.ixvano.android.dcarshare.common

/**
 * 画面ID
 */
sealed class ScreenId(val rawValue: String) {

    /**
     * Home
     */
    data object Home : ScreenId("dr0000")

    /**
     * マイページ
     */
    data object MyPage : ScreenId("dr3000")

    /**
     * 本アプリについて
     */
    data object About : ScreenId("dr3500")

    /**
     * 個別規約詳細
     */
    data object AgreementCompression : ScreenId("dr6014")

    /**
     * IDM取得
     */
    data object Idm : ScreenId("dr0063")

    /**
     * IDMアンロック
     */
    data object IdmUnlock : ScreenId("dr0064")
}

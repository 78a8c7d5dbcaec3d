package com.ixvano.android.dcarshare.common

/** Felica IDM帯域登録 種別 */
sealed class IdmRegistrationType: BaseSealedClass() {
  /** アプリ定義にて設定 */
  data object Default: IdmRegistrationType()

  /** メイン帯域のみ使用 */
  data object MainOnly: IdmRegistrationType()
}

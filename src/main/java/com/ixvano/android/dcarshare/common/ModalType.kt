package com.ixvano.android.dcarshare.common

/** モーダル種別 */
sealed class ModalType(val rawValue: String) {
  /** クロモーダル */
  data object AfterReturn : ModalType("afterReturn")

  /** 事前モーダル */
  data object BeforeReturn : ModalType("beforeReturn")
}

package com.ixvano.android.dcarshare.common

/** お知らせ/メッセージ画面 タブ種別列挙型 */
enum class MessageTabType {
  /** お知らせ */
  INFORMATION,

  /** メッセージ */
  MESSAGE
}

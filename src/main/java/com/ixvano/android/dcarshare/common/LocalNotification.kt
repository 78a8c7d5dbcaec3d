package com.ixvano.android.dcarshare.common

import org.threeten.bp.LocalDateTime

/** ローカル通知情報 */
data class LocalNotification(
  /** ID */
  val id: String,
  /** タイトル */
  val title: String?,
  /** 本文 */
  val message: String,
  /** 日付 */
  val date: LocalDateTime,
  /** URL */
  val url: String?
)

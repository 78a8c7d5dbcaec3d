package com.ixvano.android.dcarshare.common

/**
 * インテントログ 区分列挙型
 */
enum class IntentType {
  /** HTTPS */
  HTTPS,

  /** アプリ起動 */
  APP_LAUNCH,

  /** PUSH通知受信 */
  PUSH,

  /** ローカル通知受信 */
  LOCAL_NOTIFICATION
}

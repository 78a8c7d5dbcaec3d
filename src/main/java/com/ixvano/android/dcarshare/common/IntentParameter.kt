package com.ixvano.android.dcarshare.common

/** intent項目列挙型 */
sealed class IntentParameter(val rawValue: String) {
  /** PUSH通知ID */
  data object PushMessageId : IntentParameter(APP_INTENT_PUSH_MESSAGE_ID)
  /** PUSH通知URL */
  data object PushUrl : IntentParameter(APP_INTENT_PUSH_URL)
  /** PUSH通知受信日時 */
  data object PushReceivedTime : IntentParameter(APP_INTENT_PUSH_RECEIVED_TIME)
  /** ローカル通知URL */
  data object LocalNotificationUrl : IntentParameter(APP_INTENT_LOCAL_NOTIFICATION_URL)

  /** 定数 */
  companion object {
    /** PUSH通知ID */
    const val APP_INTENT_PUSH_MESSAGE_ID = "PushMessageID"
    /** PUSH通知URL */
    const val APP_INTENT_PUSH_URL = "PushURL"
    /** PUSH通知受信日時 */
    const val APP_INTENT_PUSH_RECEIVED_TIME = "PushReceivedTime"
    /** ローカル通知URL */
    const val APP_INTENT_LOCAL_NOTIFICATION_URL = "LocalNotificationUrl"
  }
}

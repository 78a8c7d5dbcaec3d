package com.ixvano.android.dcarshare.common

/** ローカルアクション 定義列挙型 */
sealed class LocalAction(val rawValue: String) {
  /* ブロードキャスト インテントアクション */
  /** プッシュ通知受信 */
  data object ActionPushReceive : LocalAction(ACTION_PUSH_RECEIVE)
  /** 端末ID登録結果 */
  data object ActionRegisteredTerminalId : LocalAction(ACTION_REGISTERED_TERMINAL_ID)

  /* インテント パラメータ キー */
  /** プッシュURL */
  data object KeyUrl : LocalAction(KEY_URL)
  /** リクエスト結果 */
  data object KeyResult : LocalAction(KEY_RESULT)

  /** 定数 */
  companion object {
    /* ブロードキャスト インテントアクション */
    /** プッシュ通知受信 */
    const val ACTION_PUSH_RECEIVE = "action_receive_push"
    /** 端末ID登録結果 */
    const val ACTION_REGISTERED_TERMINAL_ID = "action_registered_terminal_id"

    /* インテント パラメータ キー */
    /** プッシュURL */
    const val KEY_URL = "url"
    /** リクエスト結果 */
    const val KEY_RESULT = "result"
  }
}

package com.ixvano.android.dcarshare.common

/** 地図初期化結果 */
enum class MapInitializationResult {

  /** 成功 */
  SUCCESS,

  /** 失敗 */
  FAILURE,

  /** 未サポート */
  NOT_SUPPORT,
}

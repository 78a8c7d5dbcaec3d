package com.ixvano.android.dcarshare.common

/**
 * リモートロックの結果種別 kotlin用
 * */
sealed class FelicaErrorType {
  /** アプリ内エラー */
  data object Internal : FelicaErrorType()
  /** 重大エラー */
  data object Fatal : FelicaErrorType()
  /** 閉域強制 NG */
  data object Lock : FelicaErrorType()
  /** 初期化エラー */
  data object NotInitialise : FelicaErrorType()
  /** 排他エラー */
  data object Conflict : FelicaErrorType()
  /** IDMポート対応不可 */
  data object IdmNotSupport : FelicaErrorType()
}

package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

/**
 * ログイン状態チェックのレスポンス
 * @param dQuanoRexLoginFlag dカーシェアのログインに成功しているかどうか
 * @param dMarketLoginFlag d-marketへのログインに成功しているかどうか
 * @param dQuanoRexUserStatus ユーザステータス
 */
@JsonClass(generateAdapter = true)
data class LoginStatusResponse(
    val dQuanoRexLoginFlag: Boolean,
    val dMarketLoginFlag: Boolean,
    val dQuanoRexUserStatus: String?,
)

package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

/**
 * エラーページ
 */
@JsonClass(generateAdapter = true)
data class ErrorPage(val errorPagePath: String?)

/*
 * Serializable arguments carrying a reservation status code and content image names.
 */
package com.ixvano.android.dcarshare.model.data

import java.io.Serializable

data class ReturnCompletionArgs(
    // 予約ステータス
    val businessCode: String,
    //文言画像名格納場所
    val contentImages: List<String>,
) : Serializable

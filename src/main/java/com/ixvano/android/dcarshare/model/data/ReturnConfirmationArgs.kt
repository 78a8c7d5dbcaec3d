/*
 * Serializable arguments for return confirmation: status code, title, confirm text and content
 * image names.
 */
package com.ixvano.android.dcarshare.model.data

import java.io.Serializable

data class ReturnConfirmationArgs(
    // 予約ステータス
    val businessCode: String,
    //画像名格納場所
    val title: String,
    //文言画像名格納場所
    val confirm: String,
    val contentImages: List<String>,
    val fromNative: Boolean,
    ) : Serializable

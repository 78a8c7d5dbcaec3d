/*
 * Names the push payload fields as sealed objects whose raw value is the field's key string. Body
 * maps to "alert", not "body".
 */
package com.ixvano.android.dcarshare.common

/**
 * Push通知キー
 *
 */
sealed class PushKeyType(
    val rawValue: String
) {

    /** タイトル */
    data object Title: PushKeyType("title")

    /** 文章 */
    data object Body: PushKeyType("alert")

    /** ゲットプッシュURL */
    data object Url: PushKeyType("url")

    /** メッセージID */
    data object MessageId: PushKeyType("xAPL_msg_id")

    /**
     * Each constant repeats its object's string literally, so any edit must be made in both
     * places.
     */
    companion object {
        /** タイトル */
        const val TITLE = "title"

        /** 文章 */
        const val BODY = "alert"

        /** ゲットプッシュURL */
        const val URL = "url"

        /** メッセージID */
        const val MESSAGE_ID = "xAPL_msg_id"
    }
}

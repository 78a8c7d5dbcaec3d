package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 各種 SKB API リクエスト
 *
 * @property reserveId 予約ID
 * @property postData 送信データ
 */
@JsonClass(generateAdapter = true)
data class SkbCommonRequest(
    @Json(name = "rsrvId") val reserveId: String,
    val postData: String
)

package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageListResponse(code: String = "", message: String = "") : BaseResponse(code, message) {

  @Json(name = "ftchRslt")
  var fetchResult: MessageUnreadResult? = null


  @JsonClass(generateAdapter = true)
  data class MessageUnreadResult(
    @Json(name = "newsUnrdCount")
    val newsUnreadCount: Int,
    @Json(name = "msgUnrdCount")
    val messageUnreadCount: Int,
    @Json(name = "ttl")
    val total: Int
  )
}

/*
 * Holds the mutable code, message and optional status fields that ApiResponse extends.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseResponse(
    var code: String = "",
    var message: String = "",
    var status: Int? = null
)

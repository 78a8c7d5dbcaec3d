/*
 * Passes code, message and status to BaseResponse and adds destResponseCode, a mutable nullable
 * property read from the JSON key dstRespCode.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SkbCommonResponse(
    code: String = "",
    message: String = "",
    status: Int? = null,
) : BaseResponse(code, message, status) {
    @Json(name = "dstRespCode")
    var destResponseCode: String? = null
}

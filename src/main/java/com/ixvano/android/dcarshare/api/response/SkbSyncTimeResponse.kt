/*
 * Holds a parsed response that adds serverTimeData and destResponseCode, read from "dstRespCode",
 * to the code, message and status passed to BaseResponse.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SkbSyncTimeResponse(
    code: String = "",
    message: String = "",
    status: Int? = null
): BaseResponse(
    code = code,
    message = message,
    status = status
){
    var serverTimeData: String? = null

    @Json(name = "dstRespCode")
    var destResponseCode: String? = null
}

package com.ixvano.android.dcarshare.api.response

import G6.o_2
import G6.s

/**
 * code and message default to empty strings, so a response without them still parses.
 */
@s(generateAdapter = true)
class SkbCommonResponse(
    code: String = "",
    message: String = "",
    status: Int? = null,
) : BaseResponse(code, message, status) {
    @o_2(name = "dstRespCode")
    var destResponseCode: String? = null
}

/*
 * Adds a generic nullable data payload to the code, message and status that BaseResponse carries.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiResponse<T>(
    code: String = "",
    message: String = "",
    status: Int? = null
) : BaseResponse(code, message, status) {
    var data: T? = null
}

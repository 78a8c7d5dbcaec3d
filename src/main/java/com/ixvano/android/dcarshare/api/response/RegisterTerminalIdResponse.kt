/*
 * Adds a nullable device id, read from the JSON key trmnlIdntfctnNo, to a response built from
 * code, message and status.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterTerminalIdResponse(
    code: String = "",
    message: String = "",
    status: Int? = null
) : BaseResponse(code, message, status) {

  @Json(name = "trmnlIdntfctnNo")
  var deviceId: String? = null
}

/*
 * Request body for registering a terminal's registration id, with a nullable device id and an id
 * type that defaults to REG.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterTerminalIdRequest(
    @Json(name = "trmnlIdntfctnNo") val deviceId: String?,
    val registrationId: String,
    @Json(name = "crtdIdTp") val idType: String = ID_TYPE_REGISTRATION_ID,
) {
    companion object {
        const val ID_TYPE_REGISTRATION_ID = "REG"
    }
}

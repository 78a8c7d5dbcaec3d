/*
 * Wraps one required UserInfo object that carries a dAccountId string and is decoded from JSON by
 * Moshi.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DAccountResponse(
    val userInfo: UserInfo,
) {
    @JsonClass(generateAdapter = true)
    data class UserInfo(
        val dAccountId: String
    )
}

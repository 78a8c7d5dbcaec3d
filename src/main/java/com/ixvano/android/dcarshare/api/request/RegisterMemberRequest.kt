/*
 * Request model whose @Json annotations map the Kotlin property names to the abbreviated JSON
 * keys, with a nested IdmInfo object.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvano.android.dcarshare.common.DPointCardState

@JsonClass(generateAdapter = true)
open class RegisterMemberRequest(
    @Json(name = "idmInf") var idmInfo: IdmInfo
) {
    /**
     * This is declared outside the constructor, so it stays "LOGU" unless it is assigned after
     * construction, as the JSON adapter does.
     */
    @Json(name = "trgtUsrKbn") var targetUserKbn: String = "LOGU"

    @JsonClass(
        generateAdapter = true
    )
    data class IdmInfo constructor(
        val imei: String,
        @Json(name = "idmVl") val idmValue: String,
        @Json(name = "dpntCrdRyoikiIseSts") val dPointCardState: DPointCardState?,
        @Json(name = "idmTp") val idmType: String = "AUTO"
    )
}

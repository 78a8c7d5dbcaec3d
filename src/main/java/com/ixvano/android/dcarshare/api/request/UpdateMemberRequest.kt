/*
 * An update request that reuses the idmInfo handling of RegisterMemberRequest and adds a mutable,
 * nullable member info version number, sent as mbrBscInfVrsnNo.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public class UpdateMemberRequest(
    @Json(name = "idmInf") idmInfo: RegisterMemberRequest.IdmInfo,
    @Json(name = "mbrBscInfVrsnNo") infoVersionNo: Int?
) : RegisterMemberRequest(idmInfo) {

    public var infoVersionNo: Int? = infoVersionNo

}

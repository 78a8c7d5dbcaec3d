/*
 * Holds a reservation id, an optional token that defaults to null, and the key operation type,
 * under the JSON keys rsrvId, token and oprtnKbn.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixvano.android.dcarshare.common.SkbOperationType

@JsonClass(
    generateAdapter = true
)
public data class SkbOperateKeyRequest(
    @Json(name = "rsrvId") public val reserveId: String,
    public val token: String? = null,
    @Json(name = "oprtnKbn") public val operationKbn: SkbOperationType
)

/*
 * Nests three data classes: a list of entries, each holding a provider code and a list of begin,
 * end and message strings, each level with its own adapter.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnreservableResponse(val unreservableInfos: List<UnreservableInfo>) {

    @JsonClass(generateAdapter = true)
    data class UnreservableInfo(
        val b2cProviderCode: String,
        val blockageDates: List<BlockageDate>
    ) {
        @JsonClass(generateAdapter = true)
        data class BlockageDate(
            val beginDatetime: String,
            val endDatetime: String,
            val message: String
        )
    }
}

/*
 * Holds one decoded white-list payload: five lists of strings plus a list of page entries, where
 * each entry must have a url and may lack a title or screenId.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhiteList(
    val navigation: List<String>,
    val navigationWithHeader: List<String>,
    val modal: List<String>,
    val modalWithHeader: List<String>,
    val sameScreen: List<String>,
    val pageList: List<PageInfo>,
) {
    @JsonClass(generateAdapter = true)
    data class PageInfo(
        val url: String,
        val title: String?,
        val screenId: String?,
    )
}

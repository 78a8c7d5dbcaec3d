/*
 * Holds a title and description decoded from JSON by Moshi, both required non-null strings.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChokunoriLongPlanTips(
    val title: String,
    val description: String,
) {
    companion object {
        const val ICON_PLACEHOLDER = "{{iconsCarStatusOver6HBlown}}"
    }
}

/*
 * Wraps one string field for JSON conversion by its generated Moshi adapter.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DAccountRequest (val noMaskStatusCookie: String)

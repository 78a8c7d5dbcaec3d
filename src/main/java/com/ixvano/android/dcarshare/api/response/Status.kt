/*
 * Holds one required status string, read and written by StatusJsonAdapter.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(val status: String)

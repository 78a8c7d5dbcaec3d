/*
 * Carries an id, two analytics strings, an ordered list of pages and a fromNative flag as one
 * Serializable value.
 */
package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig
import java.io.Serializable

data class LectureModalArgs(
	val id: String,
	val analytics: String,
	val analyticsSuffix: String,
	val pages: List<RemoteAppConfig.LectureModal.PageInfo>,
	val fromNative: Boolean
) :Serializable

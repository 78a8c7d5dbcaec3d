/*
 * Pairs a message tab type with three required flags: showTitle, showTab and topPage.
 */
package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.MessageTabType

data class MessageTabInfo(
	val type: MessageTabType,
	val showTitle: Boolean,
	val showTab: Boolean,
	val topPage: Boolean
)

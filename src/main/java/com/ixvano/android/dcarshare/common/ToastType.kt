/*
 * Describes each toast the app can show as a sealed type that carries its text and display
 * duration. Fixed messages override messageId with a string resource, which getMessage resolves
 * through a Context. WebViewMessage carries its own text and a longer display time.
 */
package com.ixvano.android.dcarshare.common

import android.content.Context
import com.ixvano.android.dcarshare.R

sealed class ToastType {
    /**
     * Null by default, and in that case getMessage returns an empty string instead of looking up a
     * resource.
     */
    open val messageId: Int? = null

    open val toastTime: Long = DEFAULT_TIME_MILLIS

    open fun getMessage(context: Context): String {
        return messageId?.let { context.getString(it) } ?: ""
    }

    data object IdmRegistered: ToastType() {
        override val messageId: Int = R.string.errorMsg_reservation
    }

    data object ZoomPullTooMuch: ToastType() {
        override val messageId: Int = R.string.errorMsg_zoom
    }

    data object NoStation: ToastType() {
        override val messageId: Int = R.string.errorMsg_search10
    }

    data object AccountNotAvailable: ToastType() {
        override val messageId: Int = R.string.errorMsg_account
    }

    data object NoNearbyCar: ToastType()  {
        override val messageId: Int = R.string.str_no_nearby_car
    }

    data object SyncSearchPeriod: ToastType()  {
        override val messageId: Int = R.string.toast_required_period_3_months
    }

    /**
     * The only subtype with a payload; it is shown for 5000 ms instead of the 2000 ms default.
     */
    data class WebViewMessage(val message: String): ToastType() {
        override val toastTime: Long = WEB_MESSAGE_TIME_MILLIS

        override fun getMessage(context: Context): String = message
    }

    companion object {
        const val DEFAULT_TIME_MILLIS: Long  = 2000L
        const val WEB_MESSAGE_TIME_MILLIS: Long  = 5000L
    }
}

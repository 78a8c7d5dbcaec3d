/*
 * Builds the navigation graph's global actions, which any destination can take; each factory wraps
 * its arguments in an action object.
 */
package com.ixvano.android.dcarshare

import app.ui.SkbUseStartDialogAction
import app.ui.WebViewAction

/**
 * The navigation graph's global actions; each action is the class that holds its arguments.
 */
class NavGraphDirections private constructor() {
    companion object {
        /**
         * JvmOverloads also gives Java callers a url-only form, with backFromNative false.
         */
        @JvmStatic
        @JvmOverloads
        fun actionGlobalToWebViewFragment(url: String, backFromNative: Boolean = false): WebViewAction =
            WebViewAction(url, backFromNative)

        @JvmStatic
        fun actionGlobalToSkbUseStartDialogFragment(fromNative: Boolean): SkbUseStartDialogAction =
            SkbUseStartDialogAction(fromNative)
    }
}

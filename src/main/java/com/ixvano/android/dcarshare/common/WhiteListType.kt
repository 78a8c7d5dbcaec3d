/*
 * Six singleton variants each carry a fixed string in rawValue, taken from companion constants so
 * the same text is also usable where a compile-time constant is required.
 */
package com.ixvano.android.dcarshare.common

sealed class WhiteListType(val rawValue: String) {
    data object Navigation : WhiteListType(NAVIGATION)
    data object NavigationWithHeader : WhiteListType(NAVIGATION_WITH_HEADER)
    data object Modal : WhiteListType(MODAL)
    data object ModalWithHeader : WhiteListType(MODAL_WITH_HEADER)
    data object Browser : WhiteListType(BROWSER)
    data object SameScreen : WhiteListType(SAME_SCREEN)

    /**
     * Each constant's text matches the name of the object using it, e.g. Modal.rawValue is
     * "Modal".
     */
    companion object {
        const val NAVIGATION: String = "Navigation"
        const val NAVIGATION_WITH_HEADER: String = "NavigationWithHeader"
        const val MODAL: String = "Modal"
        const val MODAL_WITH_HEADER: String = "ModalWithHeader"
        const val BROWSER: String = "Browser"
        const val SAME_SCREEN: String = "SameScreen"
    }

}

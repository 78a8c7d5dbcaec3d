/*
 * Recreates DateTimePickerDialogFragmentArgs from a navigation Bundle, copying its "url" string
 * into uri.
 */
package common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of DateTimePickerDialogFragment: the page's request URL, which the nav
 * graph and the web screen's DateTimePickerNavAction pass under "url"; a missing key means "".
 */
data class DateTimePickerDialogFragmentArgs(val uri: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DateTimePickerDialogFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel its contents with the app's
            // own classes before the string is read.
            bundle.classLoader = DateTimePickerDialogFragmentArgs::class.java.classLoader
            return DateTimePickerDialogFragmentArgs(bundle.getString("url", ""))
        }
    }
}

/*
 * Turns the Bundle that a navigation action carries into DatePickerDialogFragmentArgs, filling uri
 * from the "url" entry.
 */
package common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of DatePickerDialogFragment: the page's request URL, which the nav graph and
 * the web screen's DatePickerNavAction pass under "url"; a missing key means "".
 */
data class DatePickerDialogFragmentArgs(val uri: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerDialogFragmentArgs {
            // The class loader is set before any read, so values the Bundle still has to unparcel
            // resolve against the app's own classes.
            bundle.classLoader = DatePickerDialogFragmentArgs::class.java.classLoader
            return DatePickerDialogFragmentArgs(bundle.getString("url", ""))
        }
    }
}

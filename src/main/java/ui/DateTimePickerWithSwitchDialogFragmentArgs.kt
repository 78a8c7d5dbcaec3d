/*
 * Recreates the picker dialog's arguments from the navigation Bundle.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs

/**
 * Navigation arguments of DateTimePickerWithSwitchDialogFragment: the picker state that the
 * actions to it put under "data".
 */
data class DateTimePickerWithSwitchDialogFragmentArgs(val state: DateTimePickerWithSwitchArgs) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DateTimePickerWithSwitchDialogFragmentArgs {
            bundle.classLoader = DateTimePickerWithSwitchDialogFragmentArgs::class.java.classLoader
            // A missing or null "data" entry makes the cast throw; the suppression covers
            // getSerializable(String), which newer Android versions deprecate in favour of a typed
            // overload.
            return DateTimePickerWithSwitchDialogFragmentArgs(bundle.getSerializable("data") as DateTimePickerWithSwitchArgs)
        }
    }
}

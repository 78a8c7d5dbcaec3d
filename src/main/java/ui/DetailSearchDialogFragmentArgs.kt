/*
 * Reads the two flags of the detail search dialog back out of a navigation Bundle.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of DetailSearchDialogFragment, as the nav graph declares them; a missing
 * key means false.
 */
data class DetailSearchDialogFragmentArgs(
    val fromNearby: Boolean = false,
    val hideLayoutFirst: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailSearchDialogFragmentArgs {
            bundle.classLoader = DetailSearchDialogFragmentArgs::class.java.classLoader
            // getBoolean also falls back to false when a key holds a value of another type, so a
            // wrongly typed entry reads as false too.
            return DetailSearchDialogFragmentArgs(
                bundle.getBoolean("fromNearby", false),
                bundle.getBoolean("hideLayoutFirst", false),
            )
        }
    }
}

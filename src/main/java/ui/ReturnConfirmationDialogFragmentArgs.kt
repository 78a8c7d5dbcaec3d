/*
 * Recreates the return confirmation dialog's arguments from a navigation Bundle.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.ReturnConfirmationArgs

/**
 * Navigation arguments of ReturnConfirmationDialogFragment: the return confirmation's content,
 * under "data" (app.ui.ReturnConfirmationFragmentArgs puts it there).
 */
data class ReturnConfirmationDialogFragmentArgs(@JvmField val content: ReturnConfirmationArgs) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReturnConfirmationDialogFragmentArgs {
            bundle.classLoader = ReturnConfirmationDialogFragmentArgs::class.java.classLoader
            // Nothing checks the "data" entry first: if it is absent or not a
            // ReturnConfirmationArgs, the cast throws.
            return ReturnConfirmationDialogFragmentArgs(bundle.getSerializable("data") as ReturnConfirmationArgs)
        }
    }
}

/*
 * Recreates the return completion dialog's arguments from a navigation Bundle.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.ReturnCompletionArgs

/**
 * Navigation arguments of ReturnCompletionDialogFragment: the return completion's content, under
 * "data" (app.ui.ReturnCompletionFragmentArgs puts it there).
 */
data class ReturnCompletionDialogFragmentArgs(@JvmField val content: ReturnCompletionArgs) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReturnCompletionDialogFragmentArgs {
            bundle.classLoader = ReturnCompletionDialogFragmentArgs::class.java.classLoader
            // The Serializable under "data" is cast straight to ReturnCompletionArgs, so a missing
            // entry or one of another type throws here.
            return ReturnCompletionDialogFragmentArgs(bundle.getSerializable("data") as ReturnCompletionArgs)
        }
    }
}

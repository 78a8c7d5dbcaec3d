/*
 * Rebuilds IdmUnlockFragment's single serializable argument from its bundle; as this is a data
 * class, equality and hashing follow the wrapped request.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs

/**
 * Navigation arguments of IdmUnlockFragment: the unlock request (the page's URL and the IDm
 * check's status), under "data".
 */
data class IdmUnlockArgs2(@JvmField val data: IdmUnlockArgs) : NavArgs {
    /** The fragment's name for [data]. */
    val request: IdmUnlockArgs
        get() = data

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): IdmUnlockArgs2 {
            bundle.classLoader = IdmUnlockArgs2::class.java.classLoader
            // There is no presence check here, so a missing "data" entry fails at the non-null
            // cast.
            return IdmUnlockArgs2(bundle.getSerializable("data") as IdmUnlockArgs)
        }
    }
}

/*
 * Rebuilds IdmRegistrationFragment's single serializable argument from its argument bundle.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs

/**
 * Navigation arguments of IdmRegistrationFragment: the registration request, under "data".
 */
data class IdmRegistrationArgs2(@JvmField val request: IdmRegistrationArgs) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): IdmRegistrationArgs2 {
            // Set first so the serialized class resolves with this app's class loader.
            bundle.classLoader = IdmRegistrationArgs2::class.java.classLoader
            // A missing or null "data" entry makes this cast throw, because the target type is
            // non-null.
            return IdmRegistrationArgs2(bundle.getSerializable("data") as IdmRegistrationArgs)
        }
    }
}

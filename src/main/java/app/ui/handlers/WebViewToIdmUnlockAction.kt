/*
 * Navigation directions with a fixed action id and a bundle carrying the IdmUnlockArgs object
 * under the "data" key, rebuilt on every read of arguments.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs
import java.io.Serializable

data class WebViewToIdmUnlockAction(
    val args: IdmUnlockArgs
) : NavDirections {
    override val actionId: Int = R.id.actionWebViewFragmentToIdmUnlockFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a class implementing both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(IdmUnlockArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IdmUnlockArgs::class.java)) {
                result.putSerializable("data", this.args as Serializable)
            } else {
                // Reached only when the class implements neither interface, so every read of
                // arguments then throws.
                throw UnsupportedOperationException(IdmUnlockArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionWebViewFragmentToIdmUnlockFragment(data=$args)"
}

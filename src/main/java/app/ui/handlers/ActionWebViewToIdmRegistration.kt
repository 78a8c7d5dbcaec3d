// The arguments are put in as Serializable; the Parcelable branch, whose cast the compiler sees
// can never succeed, is never taken.
@file:Suppress("CAST_NEVER_SUCCEEDS")

package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import java.io.Serializable

/**
 * Navigation direction from the web view to idmRegistrationFragment. It holds only the given args,
 * and its equality, hash and text are all derived from them.
 */
class ActionWebViewToIdmRegistration(
    val args: IdmRegistrationArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_webViewFragment_to_idmRegistrationFragment

    /**
     * A new Bundle is built on each read, with args under the key "data", which is the key the
     * receiving screen reads. The else branch throws UnsupportedOperationException when
     * IdmRegistrationArgs is neither Parcelable nor Serializable.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(IdmRegistrationArgs::class.java)) {
                putParcelable("data", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IdmRegistrationArgs::class.java)) {
                putSerializable("data", args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    IdmRegistrationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Directions are equal only if their classes match exactly and their args are equal.
        // hashCode uses args.hashCode() alone, so equal directions hash alike.
        if (other == null || this::class != other::class) return false

        other as ActionWebViewToIdmRegistration

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String = "ActionWebViewFragmentToIdmRegistrationFragment(" +
            "data=$args" +
            ")"
}

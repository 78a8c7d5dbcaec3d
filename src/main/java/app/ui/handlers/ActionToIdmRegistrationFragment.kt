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
 * Navigation action that carries one IdmRegistrationArgs value to the registration destination;
 * the data class bases equality and copy on that single field.
 */
data class ActionToIdmRegistrationFragment (val data : IdmRegistrationArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.actionMultipleWebViewDialogFragmentToIdmRegistrationFragment

    /**
     * A new Bundle is built on every read, so callers never share one. The value goes under the
     * key "data", and the receiving side must read it with that same key.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks look at the declared class, not at the runtime object, so every instance
            // takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(IdmRegistrationArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                            IdmRegistrationArgs::class.java
                    )
            ) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // Whether this throws is fixed by the args class itself, so either every read
                // throws or none does.
                throw UnsupportedOperationException(IdmRegistrationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The action name is spelled out in full here, and the field is rendered with the args' own
     * toString.
     */
    override fun toString(): String {
        return "ActionMultipleWebViewDialogFragmentToIdmRegistrationFragment(data=" + data + ")"
    }
}

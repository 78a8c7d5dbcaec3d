// The arguments are put in as Serializable; the Parcelable branch, whose cast the compiler sees
// can never succeed, is never taken.
@file:Suppress("CAST_NEVER_SUCCEEDS")

package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs
import java.io.Serializable

/**
 * Navigation action that carries one IdmUnlockArgs value to the unlock destination; the data class
 * bases equality and copy on that single field.
 */
data class ActionToIdmUnlockFragment (val data : IdmUnlockArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.actionMultipleWebViewDialogFragmentToIdmUnlockFragment

    /**
     * Each read builds a separate Bundle holding the value under the key "data", and the receiving
     * destination must use that same key.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the declared class, never on the runtime object, so it is
            // the same for every instance.
            if (Parcelable::class.java.isAssignableFrom(IdmUnlockArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                            IdmUnlockArgs::class.java
                    )
            ) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // Raised only when the args class implements neither interface, which makes every
                // read fail.
                throw UnsupportedOperationException(IdmUnlockArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionMultipleWebViewDialogFragmentToIdmUnlockFragment(data=" + data + ")"
    }
}

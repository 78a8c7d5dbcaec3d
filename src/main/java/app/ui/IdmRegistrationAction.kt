// The arguments are put in as Serializable; the Parcelable branch, whose cast the compiler sees
// can never succeed, is never taken.
@file:Suppress("CAST_NEVER_SUCCEEDS")

package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import java.io.Serializable

/**
 * The navigation graph's global action to the IDm registration screen, with its arguments under
 * the key "data".
 */
data class IdmRegistrationAction(val data: IdmRegistrationArgs) : NavDirections {
    /**
     * A global action can be followed from any destination in the navigation graph, so this
     * direction does not depend on the current screen.
     */
    override val actionId: Int
        get() = R.id.action_global_to_idmRegistrationFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so changes made to one returned
            // Bundle never reach later reads.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(IdmRegistrationArgs::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else {
                result.putSerializable("data", data as Serializable)
            }
            return result
        }
}

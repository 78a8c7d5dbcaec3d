/*
 * Navigation directions that pair a fixed action id with a bundle carrying the argument object
 * under the "data" key. The bundle is rebuilt on every read of arguments, and the storage type is
 * picked from the argument's declared class.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs
import java.io.Serializable

data class HomeToDateTimePickerAction(
    val args: DateTimePickerWithSwitchArgs
) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_dateTimePickerWithSwitchDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a class implementing both is stored as
            // Parcelable. The tests look at the declared class, not the runtime object.
            if (Parcelable::class.java.isAssignableFrom(DateTimePickerWithSwitchArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(DateTimePickerWithSwitchArgs::class.java)) {
                result.putSerializable("data", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(DateTimePickerWithSwitchArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionHomeFragmentToDateTimePickerWithSwitchDialogFragment(data=$args)"
}

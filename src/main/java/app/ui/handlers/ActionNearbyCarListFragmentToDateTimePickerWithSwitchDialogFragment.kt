/*
 * Describes one navigation action to the date-time picker with switch dialog, carrying a single
 * DateTimePickerWithSwitchArgs value. The navigation component reads actionId to pick the
 * destination and reads arguments to build the Bundle it passes on, where the value is stored
 * under the key "data". Two instances are equal exactly when their data values are equal.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionNearbyCarListFragmentToDateTimePickerWithSwitchDialogFragment(
    val data: DateTimePickerWithSwitchArgs
) : NavDirections {


    override val actionId: Int
        get() = R.id.action_nearbyCarListFragment_to_dateTimePickerWithSwitchDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class, not the instance, so every call takes the same branch.
            // Parcelable wins when the type implements both.
            if (Parcelable::class.java.isAssignableFrom(DateTimePickerWithSwitchArgs::class.java)) {
                result.putParcelable(
                    "data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateTimePickerWithSwitchArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // Reached only when the args type implements neither interface. No Bundle is
                // returned in that case.
                throw UnsupportedOperationException(DateTimePickerWithSwitchArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionNearbyCarListFragmentToDateTimePickerWithSwitchDialogFragment) return false

        if (data != other.data) return false

        return true
    }
    override fun hashCode(): Int {
        return data.hashCode()
    }
    override fun toString(): String {
        return "ActionNearbyCarListFragmentToDateTimePickerWithSwitchDialogFragment(data=$data)"
    }
}

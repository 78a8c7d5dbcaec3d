/*
 * Navigation direction that carries StationMapArgs from the nearby car list to the station map.
 * Each read of arguments builds a new Bundle that holds args under the key "data". Two directions
 * are equal, and hash alike, exactly when their args are equal, so they compare by value.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.StationMapArgs
import java.io.Serializable

class ActionNearbyCarListToStationMap(
    val args: StationMapArgs
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_nearbyCarListFragment_to_stationMapFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The type test looks at the declared class rather than the instance, so the same
            // branch is taken on every call. If a type is neither Parcelable nor Serializable,
            // every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(StationMapArgs::class.java)) {
                putParcelable("data", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StationMapArgs::class.java)) {
                putSerializable("data", args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StationMapArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionNearbyCarListToStationMap

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String = "ActionNearbyCarListFragmentToStationMapFragment(" +
            "data=$args" +
            ")"
}

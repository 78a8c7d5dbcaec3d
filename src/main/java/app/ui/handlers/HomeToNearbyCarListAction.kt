/*
 * Navigation directions with a fixed action id and a bundle holding the nullable location under
 * the "latLng" key, rebuilt on every read of arguments.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.bratetor.android.zms.maps.model.LatLng
import java.io.Serializable

data class HomeToNearbyCarListAction(
    val latLng: LatLng?
) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_nearbyCarListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on LatLng's declared class, and Parcelable takes precedence over
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                result.putParcelable("latLng", this.latLng as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                result.putSerializable("latLng", this.latLng as Serializable)
            } else {
                // Reached only when LatLng implements neither interface, so every read of
                // arguments then throws.
                throw UnsupportedOperationException(LatLng::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Only latLng appears in the text; actionId is left out.
     */
    override fun toString(): String = "ActionHomeFragmentToNearbyCarListFragment(latLng=$latLng)"
}

/*
 * Rebuilds the station map's single serializable argument from its bundle, checking for the key
 * before reading it.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.StationMapArgs

/**
 * The station map's navigation arguments: the StationMapArgs that the nearby car list puts under
 * "data" (ActionNearbyCarListToStationMap).
 */
data class StationMapFragmentArgs(@JvmField val stationInfo: StationMapArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationMapFragmentArgs {
            bundle.classLoader = StationMapFragmentArgs::class.java.classLoader
            // require throws IllegalArgumentException with this message, which names the key
            // instead of surfacing as a cast failure.
            require(bundle.containsKey("data")) { "Required argument \"data\" is missing" }
            @Suppress("DEPRECATION")
            return StationMapFragmentArgs(bundle.getSerializable("data") as StationMapArgs)
        }
    }
}

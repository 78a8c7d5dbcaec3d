/*
 * Finds the user's position through locateUser with the home view model and then either moves the
 * fragment's map to it or, when no position comes back, attaches a HomeFragmentHandler observer to
 * the map type LiveData.
 */
package app.ui.handlers

import android.location.Location
import app.core.Logger
import app.quanorex.viewmodel.locateUser
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.bratetor.android.zms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun currentLocationCoroutine(homeFragment: HomeFragment) {
    Logger.log()
    val homeViewModel = homeFragment.homeViewModel
    // Dispatchers.Default keeps the lookup off the caller's thread, and execution resumes on the
    // caller's dispatcher afterwards.
    val result: Location? = withContext(Dispatchers.Default) {
        locateUser(homeViewModel)
    }

    if (result != null) {
        result.toString()
        Logger.log()
        // Centres the map on the found position at the default zoom.
        homeFragment.moveMapTo(
            LatLng(result.latitude, result.longitude)
        )
    } else {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, for
        // example after the view is destroyed during the lookup; that case is only logged.
        try {
            homeFragment.homeViewModel.mapTypeLiveData.observe(
                homeFragment.viewLifecycleOwner,
                HomeFragmentHandler(homeFragment, 3)
                    .asObserver()
            )
        } catch (e: IllegalStateException) {
            Logger.error()
        }
    }
}

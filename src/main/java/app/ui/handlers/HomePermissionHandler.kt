/*
 * Handles the answer to a location permission request from the home screen, given as an approval
 * plus an integer compared with PermissionType raw values. Allow starts a new location lookup in
 * the fragment's lifecycle scope and keeps its job in mapController. Deny either posts a
 * permission error or attaches a HomeFragmentHandler observer.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.core.Logger
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.ApprovalType
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.PermissionType
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import kotlinx.coroutines.launch

class HomePermissionHandler (private val homeFragment: HomeFragment) : Function1<Pair<ApprovalType, Int>, Unit> {
    override fun invoke(approval: Pair<ApprovalType, Int>) {
        val fragment: HomeFragment = homeFragment
        val context: DQuanoRexApplication =
                fragment.requireContext().applicationContext as DQuanoRexApplication
        // This is cleared before any branch, so every answer, even one that is neither Allow nor
        // Deny, marks the first start as done.
        context.isFirstStart = false

        if (approval.first == ApprovalType.Allow) {
            Logger.log()
            // Cancelling first means a repeated Allow replaces the earlier lookup instead of
            // running two.
            fragment.mapController?.cancel()
            fragment.mapController = fragment.lifecycleScope.launch {
                currentLocationCoroutine(fragment)
            }
        } else if (approval.first == ApprovalType.Deny) {
            Logger.log()

            // Only a denial of the map's own location request shows an error.
            if (approval.second == PermissionType.LocationFromMap.rawValue) {
                fragment.syncViewModel.postError(ErrorType.LocationPermissionDenied)
            } else {
                try {
                    fragment.homeViewModel.mapTypeLiveData.observe(
                            fragment.viewLifecycleOwner,
                            HomeFragmentHandler(fragment, 5).asObserver()
                    )
                } catch (e: IllegalStateException) {
                    Logger.error()
                }
            }
        }
    }
}

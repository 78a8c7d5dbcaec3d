/*
 * Handles the answer to a location permission request on the station map. Allow launches
 * moveCameraToLocation in the fragment's lifecycle scope, so that call is cancelled along with the
 * fragment. Deny posts a permission-denied error through the fragment's extra view model. The
 * integer in the pair is never read.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.ApprovalType
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment
import app.quanorex.viewmodel.ToastErrorViewModel
import kotlinx.coroutines.launch

class StationMapPermissionHandler (private val stationMapFragment : StationMapFragment) : Function1<Pair<ApprovalType, Int?>, Unit> {
    override fun invoke(approval: Pair<ApprovalType, Int?>) {
        val fragment: StationMapFragment = stationMapFragment
        val context: DQuanoRexApplication =
                fragment.requireContext().applicationContext as DQuanoRexApplication
        context.isFirstStart = false

        if (approval.first == ApprovalType.Allow) {
            fragment.lifecycleScope.launch {
                fragment.moveCameraToLocation()
            }
        } else if (approval.first == ApprovalType.Deny) {
            val extraViewModel: ToastErrorViewModel = fragment.extraViewModel.value
            extraViewModel.postError(ErrorType.LocationPermissionDenied)
        }
    }
}

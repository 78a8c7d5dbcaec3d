/*
 * A function-typed observer that redraws the station sheet on each availability emission.
 */
package app.ui.handlers

import app.quanorex.viewmodel.StationViewModel
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment

/**
 * Observer of StationViewModel.availabilityLiveData (MapEventHandler registers it): when the
 * availability changes, the selected station is shown again in the station sheet. Written from
 * its caller.
 */
class HomeAvailabilityAction(
    private val fragment: HomeFragment,
    private val viewModel: StationViewModel,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The emitted value is ignored, and the station is read from the view model when this
        // fires, so the sheet shows whatever is selected at that moment.
        fragment.showSelectedStation(viewModel.selectedStation)
    }
}

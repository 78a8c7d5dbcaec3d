/*
 * Shows a list of stations in the bottom sheet. When the sheet is in any other display mode, it
 * first hides the sheet and pauses, so the list appears only after the hide. When it already shows
 * station selection, the list is replaced at once.
 */
package app.ui.handlers

import bottomsheet.DisplayingType
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun stationSelectionCoroutine(
        stationSheet: StationBottomSheetLayout,
        fragment: HomeFragment,
        stations: List<StationInfo>
) {
    if (stationSheet.displayingType !== DisplayingType.STATION_SELECT) {
        fragment.hideStationSheet()

        // Waits 200 ms after hiding the sheet before showing the station list.
        withContext(Dispatchers.Default) {
            stationMapDelayCoroutine()
        }
    }

    stationSheet.showStationList(stations)
}

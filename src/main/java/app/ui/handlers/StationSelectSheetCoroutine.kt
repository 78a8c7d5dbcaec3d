/*
 * Shows a station's header in the bottom sheet. If the sheet is already in station-select mode, it
 * is first hidden through the fragment and the function waits 150 ms, so the new header appears
 * only after the hide.
 */
package app.ui.handlers

import bottomsheet.DisplayingType
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun stationSelectSheetCoroutine(
    stationSheetBottomSheet: StationBottomSheetLayout,
    callback: HomeFragment,
    station: StationInfo
) {
    if (stationSheetBottomSheet.displayingType == DisplayingType.STATION_SELECT) {
        callback.hideStationSheet()
        withContext(Dispatchers.Default) {
            delay(150)
        }
    }
    stationSheetBottomSheet.showStationHeader(station)
}

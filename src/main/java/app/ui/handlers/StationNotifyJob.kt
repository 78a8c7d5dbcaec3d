package app.ui.handlers

import app.quanorex.viewmodel.StationViewModel
import com.ixvano.android.dcarshare.model.data.StationInfo
import kotlinx.coroutines.delay

class StationNotifyJob(
    private val stations: List<StationInfo>?,
    private val listener: StationViewModel
) {
    suspend fun run() {
        // The 200 ms pause runs before the list is scanned; the job returns without selecting if
        // stations is null or no entry matches.
        delay(200)
        // Picks the first station that has neither a business person code nor a station number
        val station = stations?.firstOrNull {
            it.businessPersonCode == null && it.stationNumber == null
        }
        if (station != null)
            listener.selectStation(station, false)
    }
}

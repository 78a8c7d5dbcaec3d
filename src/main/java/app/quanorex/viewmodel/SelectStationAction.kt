/*
 * Records the chosen station first in the plain field and then in its LiveData, so an observer
 * woken by the LiveData reads the same station from the field.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.model.data.StationInfo

/**
 * What StationViewModel.selectStation launches: keeps the chosen station and publishes it. Written
 * from its caller and from the view model's fields for the selection.
 */
internal class SelectStationAction(
    private val viewModel: StationViewModel,
    private val stationInfo: StationInfo,
) {
    suspend operator fun invoke() {
        viewModel.selectedStation = stationInfo
        viewModel.selectedStationLiveData.value = stationInfo
    }
}

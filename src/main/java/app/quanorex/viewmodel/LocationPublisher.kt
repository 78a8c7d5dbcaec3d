/*
 * Suspends on the station model's geocodeAddress and stores its result in mapTypeLiveData.
 */
package app.quanorex.viewmodel

/** 位置を取得して通知する。 */
class LocationPublisher(
    private val viewModel: StationViewModel
) {
    suspend operator fun invoke() {
        viewModel.mapTypeLiveData.value = viewModel.geocodeAddress()
    }
}

package app.quanorex.viewmodel

/** 位置を取得して通知する。 */
class LocationPublisher(
    private val viewModel: CarMapViewModel
) {
    suspend operator fun invoke() {
        // Only the first element of the located pair is published.
        viewModel.locationEvent.i(viewModel.locate().first)
    }
}

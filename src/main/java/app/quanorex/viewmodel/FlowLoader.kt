package app.quanorex.viewmodel

class FlowLoader(
    private val state: MapScreenModel
) {

    /**
     * Loads the network monitor held by the screen model.
     */
    suspend operator fun invoke() {
        state.networkMonitor.value.load()
    }
}

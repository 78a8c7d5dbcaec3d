package app.quanorex.viewmodel

class DeviceLoader(
    private val state: MapScreenModel
) {

    /**
     * Loads the era loader held by the screen model.
     */
    suspend operator fun invoke() {
        state.eraLoader.value.load()
    }
}

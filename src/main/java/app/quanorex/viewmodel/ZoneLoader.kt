package app.quanorex.viewmodel

class ZoneLoader(
    private val state: MapScreenModel
) {

    /**
     * Loads the feature flags held by the screen model.
     */
    suspend operator fun invoke() {
        state.featureFlags.value.load()
    }
}

package app.quanorex.viewmodel

class SettingsLoader(
    private val state: MapScreenModel
) {

    /**
     * Loads the campaign banner held by the screen model.
     */
    suspend operator fun invoke() {
        state.campaignBanner.value.load()
    }
}

package app.quanorex.viewmodel

class ServiceStarter(
    private val state: MapScreenModel
) {

    /**
     * Starts the repository held by the screen model.
     */
    suspend operator fun invoke() {
        state.repository.value.start()
    }
}

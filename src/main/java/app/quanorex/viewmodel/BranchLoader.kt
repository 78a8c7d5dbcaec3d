package app.quanorex.viewmodel

class BranchLoader(
    private val state: MapScreenModel
) {

    /**
     * Loads the version checker held by the screen model.
     */
    suspend operator fun invoke() {
        state.versionChecker.value.load()
    }
}

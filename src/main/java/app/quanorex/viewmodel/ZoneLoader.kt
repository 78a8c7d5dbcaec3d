package app.quanorex.viewmodel

import app.skb.load

class ZoneLoader(
    private val state: StartupViewModel
) {

    /**
     * Loads the URL whitelist held by the screen model.
     */
    suspend operator fun invoke() {
        state.whiteList.value.load()
    }
}

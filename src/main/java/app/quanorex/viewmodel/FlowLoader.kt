/*
 * Suspends while load runs on the startup model's networkMonitor value.
 */
package app.quanorex.viewmodel

import app.skb.load

class FlowLoader(
    private val state: StartupViewModel
) {

    suspend operator fun invoke() {
        state.networkMonitor.value.load()
    }
}

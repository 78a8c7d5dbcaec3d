/*
 * Suspends while load runs on the startup model's eraLoader value.
 */
package app.quanorex.viewmodel

import app.skb.load

class DeviceLoader(
    private val state: StartupViewModel
) {

    suspend operator fun invoke() {
        state.eraLoader.value.load()
    }
}

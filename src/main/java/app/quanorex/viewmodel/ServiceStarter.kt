/*
 * Suspends while start runs on the startup model's repository value.
 */
package app.quanorex.viewmodel

import app.skb.start

class ServiceStarter(
    private val state: StartupViewModel
) {

    suspend operator fun invoke() {
        state.repository.value.start()
    }
}

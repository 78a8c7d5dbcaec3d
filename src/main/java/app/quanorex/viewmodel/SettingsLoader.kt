/*
 * Suspends while load runs on the startup model's campaignBanner value.
 */
package app.quanorex.viewmodel

import app.skb.load

class SettingsLoader(
    private val state: StartupViewModel
) {

    suspend operator fun invoke() {
        state.campaignBanner.value.load()
    }
}

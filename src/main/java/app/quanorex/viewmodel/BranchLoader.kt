/*
 * Suspends while load runs on the startup model's versionChecker value.
 */
package app.quanorex.viewmodel

import app.skb.load

class BranchLoader(
    private val state: StartupViewModel
) {

    suspend operator fun invoke() {
        state.versionChecker.value.load()
    }
}

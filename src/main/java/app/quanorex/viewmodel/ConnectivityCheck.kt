/*
 * Checks the network twice, 200 ms apart. The first check that finds no connection fires
 * viewModel._connectivityEvent.
 */
package app.quanorex.viewmodel

import android.content.Context
import kotlinx.coroutines.delay

internal class ConnectivityCheck(
    private val context: Context,
    private val viewModel: LoginViewModel
) {

    suspend operator fun invoke() {
        if (!NetworkChecker.isConnected(context)) {
            Logger.logInfo()
            viewModel._connectivityEvent.setValue(Unit)
            // Returning here means the event fires at most once per call.
            return
        }
        delay(200L)
        if (!NetworkChecker.isConnected(context)) {
            Logger.logInfo()
            viewModel._connectivityEvent.setValue(Unit)
        }
    }

}

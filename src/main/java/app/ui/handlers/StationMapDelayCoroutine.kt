/*
 * Suspends the caller for 200 ms without blocking its thread.
 */
package app.ui.handlers

import kotlinx.coroutines.delay

suspend fun stationMapDelayCoroutine() {
    delay(200)
}

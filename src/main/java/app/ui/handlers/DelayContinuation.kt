/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package app.ui.handlers

import kotlinx.coroutines.delay

suspend fun delayContinuation() {
    delay(200L)
}

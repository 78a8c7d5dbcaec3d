/*
 * Fetches an error page path from the API, joins it to the configured base URL, and publishes the
 * result as a string in errorState.
 */
package app.quanorex.viewmodel

import app.common.joinUrl
import app.core.Logger as logger

class ErrorPageLoader(
    private val state: ConfigViewModel
) {

    suspend operator fun invoke() {
        logger.logIn()
        val encoded = try {
            val session = state.sessionStore.api.getErrorPage()
            session.errorPagePath
        } catch (_: Exception) {
            logger.logOut()
            null
        }
        val payload = state.errorState
        // A failed request gives null here, so both a failure and an empty path clear errorState
        // to null.
        if (encoded.isNullOrEmpty()) {
            logger.logIn()
            payload.value = null
            return
        }
        val decoded = joinUrl(state.appConfig.baseUrl, encoded)
        logger.logIn()
        payload.value = decoded.toString()
    }
}

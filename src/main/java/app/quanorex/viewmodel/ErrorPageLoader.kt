package app.quanorex.viewmodel

import app.quanorex.util.joinUrl

/**
 * Resolves the error page path from the session check into an absolute URL relative to the
 * environment base URL.
 */
class ErrorPageLoader(
    private val state: ErrorPageState
) {

    suspend operator fun invoke() {
        logger.logIn()
        // A failing session check is treated like an empty path, so the page URL becomes null
        // instead of the exception propagating.
        val encoded = try {
            val session = state.eraNameService.api.checkSession()
            session.errorPagePath
        } catch (_: Exception) {
            logger.logOut()
            null
        }
        val payload = state.errorPageUrl
        // A null or empty path publishes null, so observers can clear any previous URL.
        if (encoded.isNullOrEmpty()) {
            logger.logIn()
            payload.i(null)
            return
        }
        val decoded = joinUrl(state.environment.baseUrl, encoded)
        logger.logIn()
        payload.i(decoded.toString())
    }
}

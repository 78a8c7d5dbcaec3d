/*
 * Forwards push-opened intents to AnalyticsLogger and holds the shouldRestoreState flag, which
 * starts true.
 */
package manager

import android.content.Intent
import app.skb.AnalyticsLogger

/**
 * Handles the intents that a tapped push notification opens MainActivity with.
 */
class PushIntentHandler(private val analyticsLogger: AnalyticsLogger) {

    /**
     * Cleared when the user leaves the home screen with the station sheet expanded, so that state
     * is not restored.
     */
    var shouldRestoreState: Boolean = true

    /**
     * Logs the opening of the push notification that the intent carries.
     */
    fun handleIntent(intent: Intent) {
        // The intent is handed on as it is; nothing is read from it here.
        analyticsLogger.logPushOpen(intent)
    }
}

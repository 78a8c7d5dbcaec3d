/*
 * Calls the API through the holder's repository; only a success replaces longPlanTips, with
 * whatever the call returned.
 */
package app.skb

import app.core.Logger

/**
 * Loads the long-plan tips from the server into the holder (BranchLoader calls it at the start); a
 * failure keeps the tips known before.
 */
suspend fun BlockageHolder.load() {
    runCatching { repository.api.getChokunoriLongPlanTips() }
        .onSuccess { longPlanTips = it }
        .onFailure { Logger.error() }
}

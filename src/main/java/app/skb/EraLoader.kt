/*
 * load asks the service for the era names; on success settings.setEras stores them, and on any
 * failure it only logs, leaving the settings untouched.
 */
package app.skb

import app.quanorex.EraNameService
import app.core.Logger as AppLog

/**
 * The eras the web screens' date picker offers (the era loader that DeviceLoader loads): the
 * server's list, kept in the settings on success; a failure keeps the ones stored before.
 */
class EraLoader(private val owner: EraNameService, private val settings: AppPreferences) {
    suspend fun load() {
        runCatching { owner.loadEraNames() }.fold(
            onSuccess = { settings.setEras(it) },
            onFailure = { AppLog.error() }
        )
    }
}

package app.skb

import com.ixvano.android.dcarshare.api.response.WhiteList
import app.core.Logger as AppLog

class WhitelistLoader(private val owner: UrlWhiteList) {
    suspend fun load() {
        // The whitelist is stored in memory and saved as JSON in settings only on success; a
        // failure keeps the previous values.
        val result = runCatching { owner.owner.api.getWhiteList(owner.owner.settings.relativePath.whitelist) }
        result.fold(
            onSuccess = {
                owner.whiteList = it
                owner.settings.whiteList.setValue(owner.settings, AppPreferences.propertyDelegates[8],
                    owner.jsonParser.adapter(WhiteList::class.java).toJson(owner.whiteList))
            },
            onFailure = {
                AppLog.error()
            }
        )
    }
}

/** Loads the white list from the server (the owner's load, which the first startup check calls). */
suspend fun UrlWhiteList.load() = WhitelistLoader(this).load()

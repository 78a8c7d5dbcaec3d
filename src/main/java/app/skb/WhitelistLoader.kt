package app.skb

import com.ixvano.android.dcarshare.api.response.WhiteList
import logging.AppLog

class WhitelistLoader(private val owner: UrlWhiteList) {
    suspend fun load() {
        // The whitelist is stored in memory and saved as JSON in settings only on success; a
        // failure keeps the previous values.
        val result = runCatching { owner.api.api.getWhitelist(owner.api.settings.relativePath.whitelist) }
        result.fold(
            onSuccess = {
                owner.whiteList = it
                owner.settings.whiteList =
                    owner.moshi.adapter(WhiteList::class.java).toJson(owner.whiteList)
            },
            onFailure = {
                AppLog.error()
            }
        )
    }
}

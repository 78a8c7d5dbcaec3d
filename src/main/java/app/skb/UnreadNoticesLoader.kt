/*
 * Fetches notices, keeps only those whose id-revision pair is not in the stored read list, and
 * publishes them to the cache.
 */
package app.skb

import com.ixvano.android.dcarshare.api.response.Notices

internal class UnreadNoticesLoader(
    private val store: CommaSeparatedSettings,
) {

    suspend operator fun invoke() {
        val noticeCache = store.cache

        // Any fetch failure publishes an empty list rather than leaving earlier notices in place.
        val response = try {
            store.settingsStore.api.getNotices()
        } catch (e: Exception) {
            noticeCache.value = emptyList<Notices.Notice>()
            return
        }

        val readNoticeList = store.getCommaSeparatedList()
        val unreadNoticeList = buildList {
            response.notices.forEach {
                // For example, id 5 with revision 2 counts as read only if the list holds "5-2".
                if (!readNoticeList.contains("${it.id}-${it.revision}")) {
                    add(it)
                }
            }
        }

        noticeCache.value = unreadNoticeList
    }
}

/** Loads the unread notices (the owner's start, which ServiceStarter calls at the start). */
suspend fun CommaSeparatedSettings.start() = UnreadNoticesLoader(this)()

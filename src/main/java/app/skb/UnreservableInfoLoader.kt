/*
 * Fetches each provider's unreservable periods, converts them into UnreservableInfo models with
 * parsed begin and end times, and stores the list on owner.unreservableInfos; a failed request is
 * logged and yields an empty list.
 */
package app.skb

import com.ixvano.android.dcarshare.api.response.UnreservableResponse
import com.ixvano.android.dcarshare.model.data.UnreservableInfo
import app.core.Logger as AppLog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class UnreservableInfoLoader(private val owner: DeviceRepositoryFlow) {
    suspend fun load() {
        val result = try {
            val resp = owner.repository.api.getUnreservableInfo() as UnreservableResponse
            // Builds one model per provider in response order, copying its provider code as is.
            resp.unreservableInfos.map { info ->
                UnreservableInfo(
                    b2cProviderCode = info.b2cProviderCode,
                    // Blockage dates that fail to parse are skipped
                    blockageDates = info.blockageDates.mapNotNull { bd ->
                        try {
                            // Both times are parsed with ISO_DATE_TIME into LocalDateTime; if
                            // either fails, the whole blockage date is dropped, not just that
                            // time.
                            UnreservableInfo.BlockageDate(
                                beginDateTime = LocalDateTime.parse(
                                    bd.beginDatetime,
                                    DateTimeFormatter.ISO_DATE_TIME
                                ),
                                endDateTime = LocalDateTime.parse(
                                    bd.endDatetime,
                                    DateTimeFormatter.ISO_DATE_TIME
                                ),
                                message = bd.message
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                )
            }
        } catch (e: Exception) {
            AppLog.error()
            emptyList()
        }
        // Assigned on every call, so a failed fetch replaces any earlier list with the empty one.
        owner.unreservableInfos = result
    }
}

/** Loads the providers' unreservable periods (the owner's load, which DeviceLoader calls at the start). */
suspend fun DeviceRepositoryFlow.load() = UnreservableInfoLoader(this).load()

/*
 * Logs a debug line, then hands the entry type and enabled flag to the owner's processEntry.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.common.SkbEntryType

internal class SkbEntryLogger(
    private val entryType: SkbEntryType,
    private val enabled: Boolean,
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        Logger.debug()

        owner.processEntry(entryType, enabled)
    }
}

/*
 * Talks to the card service from a worker thread by polling: waitUntil checks a condition every
 * WAIT_STEP_MILLIS up to WAIT_LIMIT_MILLIS, and waitFelicaIdm waits twice, for the service binding
 * and for the chip's activation, before reading the card.
 */
package app.skb

import com.ixvano.android.dcarshare.common.FelicaErrorType
import com.ixvano.android.dcarshare.model.data.FelicaIdmInfo
import felica.CardException

private const val WAIT_STEP_MILLIS = 50L
/**
 * At 50 ms steps a wait checks its condition at most 201 times, about ten seconds of sleep, before
 * giving up.
 */
private const val WAIT_LIMIT_MILLIS = 10_000L

/**
 * Binds the FeliCa service, waits for it and for the chip's activation, then reads the card's IDm
 * and point-card state. A failure comes back as the second part; the chip is closed and the service
 * unbound on every path. Blocks the calling thread, so callers run it off the main thread.
 */
internal fun waitFelicaIdm(connector: FelicaServiceConnector): Pair<FelicaIdmInfo?, CardException?> {
    FelicaServiceConnector.bindFelicaService(connector)
    val manager = connector.owner
    try {
        if (!waitUntil { connector.isBound && manager.felica != null }) {
            return Pair(null, CardException(FelicaErrorType.Internal))
        }
        manager.checkIdmSupport()
        // Clearing both before polling keeps a value left by an earlier run from ending the next
        // wait at once.
        manager.lastError = null
        manager.busy.set(false)
        manager.startPolling()
        // Activation reports through FelicaEventHandler: finished() sets busy, a failure lastError.
        if (!waitUntil { manager.busy.get() || manager.lastError != null }) {
            return Pair(null, CardException(FelicaErrorType.Internal))
        }
        // A reported failure is returned as it is, even when busy was set too.
        manager.lastError?.let { return Pair(null, it) }
        manager.initialize()
        manager.activate()
        val idm = manager.idm
        val cardState = manager.getCardState()
        return Pair(FelicaIdmInfo(idm, cardState), null)
    } catch (e: CardException) {
        return Pair(null, e)
    } finally {
        // busy marks an opened chip, so close and disconnect run only then, each failure ignored
        // so the unbinding below still happens.
        if (manager.busy.get()) {
            try { manager.closeCard() } catch (ignored: CardException) {}
            try { manager.disconnect() } catch (ignored: CardException) {}
            manager.busy.set(false)
        }
        FelicaServiceConnector.unbindFelicaService(connector)
    }
}

private inline fun waitUntil(condition: () -> Boolean): Boolean {
    var waited = 0L
    while (!condition()) {
        if (waited >= WAIT_LIMIT_MILLIS) return false
        Thread.sleep(WAIT_STEP_MILLIS)
        waited += WAIT_STEP_MILLIS
    }
    return true
}

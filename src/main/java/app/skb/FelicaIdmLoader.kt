/*
 * Returns the connector's FeliCa IDm result, reusing the stored pair when it holds an IDm or an
 * error, otherwise waiting for one on the IO dispatcher.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.model.data.FelicaIdmInfo
import felica.CardException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun felicaIdmLoader(
    connector: FelicaServiceConnector
): Pair<FelicaIdmInfo?, CardException?> {
    connector.pendingRequest?.let {
        if ((it.first != null) || (it.second != null)) {
            Logger.logInfo()
            return it
        }
    }

    val receipt = withContext(Dispatchers.IO) {
        waitFelicaIdm(connector)
    }
    // Storing the new pair lets the next call return it at once without waiting again.
    connector.pendingRequest = receipt
    Logger.logInfo()
    return receipt
}

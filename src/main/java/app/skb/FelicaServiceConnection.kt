/*
 * Tracks the binding to the FeliCa service: on connect it takes the Felica instance from the local
 * binder and hands it to the connector's owner, and on disconnect clears it, with isBound
 * following both.
 */
package app.skb

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import app.core.Logger
import com.felicanetworks.mfc.Felica
import timber.log.Timber

internal class FelicaServiceConnection(
    private val connection: FelicaServiceConnector
) : ServiceConnection {

    @Override
    override fun onServiceConnected(
        name: ComponentName?,
        binder: IBinder?
    ) {
        Logger.logInfo()
        @Suppress("DEPRECATION")
        val felicaManager = (binder as Felica.LocalBinder).felica
        Timber.d("000")
        Timber.d("999")
        connection.owner.felica = felicaManager
        connection.isBound = true
    }

    @Override
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.logInfo()
        connection.owner.felica = null
        connection.isBound = false
    }
}

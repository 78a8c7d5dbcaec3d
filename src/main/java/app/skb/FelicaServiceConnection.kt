package app.skb

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.felicanetworks.mfc.Felica

/**
 * Publishes the Felica instance to the owner when the service binds and clears it when it
 * disconnects.
 */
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
        LogSink.log("000")
        LogSink.log("999")
        // Sets the service before isBound, so isBound is only true once the service is available.
        connection.owner.service = felicaManager
        connection.isBound = true
    }

    @Override
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.logInfo()
        connection.owner.service = null
        connection.isBound = false
    }
}

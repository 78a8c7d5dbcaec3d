/*
 * Sets up process-wide services once when the app process starts: Koin dependency injection with
 * appModules, a process lifecycle observer that receives this application, Realm, and ThreeTen
 * time data. It then makes sure the notification channel whose id comes from a string resource
 * exists. The four public fields are plain in-memory state kept on the application object, so they
 * return to their initial values on every new process.
 */
package com.ixvano.android.dcarshare

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.threetenabp.AndroidThreeTen
import io.realm.Realm
import app.di.appModules
import app.ui.AppLifecycleObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class DQuanoRexApplication : Application() {
    var pendingUrl: String? = null
    var started = false
    var isFirstStart = true
    var isEnabled = true

    companion object {
        /** Seconds a page load may take before the web views show their timeout page. */
        const val HTTP_TIMEOUT = 15
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@DQuanoRexApplication)
            modules(appModules)
        }
        // ProcessLifecycleOwner sends one lifecycle for the whole app rather than per activity, so
        // the observer sees the app move to foreground or background.
        val owner = ProcessLifecycleOwner.get()
        val observer = AppLifecycleObserver(this)
        owner.lifecycle.addObserver(observer)
        Realm.init(applicationContext)

        AndroidThreeTen.init(this)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val androidChannelId = getString(R.string.android_channel_id)
        // The channel is only built when none exists with this id; an existing channel keeps its
        // settings, so later changes to the name or description resources are not applied to it.
        if (null == notificationManager.getNotificationChannel(androidChannelId)) {
            val channel = NotificationChannel(
                androidChannelId,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // 説明のセット
            channel.description = getString(R.string.android_channel_description)

            // バッジの表示有無
            channel.setShowBadge(true)

            // バイブレーションの有効化
            channel.enableVibration(true)

            // ライトの有効化
            channel.enableLights(true)

            // チャネルの登録
            notificationManager.createNotificationChannel(channel)
        }
    }
}

/*
 * Shows a local notification from WorkManager input data. It stops with failure when the app's
 * notifications are turned off or no message was given. Otherwise it builds a notification that
 * reopens MainActivity with the supplied URL as an extra; title and URL are optional.
 */
package com.ixvano.android.dcarshare.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.IntentParameter
import com.ixvano.android.dcarshare.ui.MainActivity
import timber.log.Timber
import java.security.SecureRandom

/**
 * ローカルプッシュ表示用クラス
 */
class LocalNotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * {@inheritDoc}
     */
    override fun doWork(): Result {
        // 通知が有効か確認する
        val currentContext = applicationContext
        // Checked first, so when notifications are disabled the worker returns failure before
        // reading any input, and WorkManager does not retry a failure result.
        val permission = NotificationManagerCompat.from(currentContext).areNotificationsEnabled()
        if (!permission) {
            Timber.d("notification disabled")
            return Result.failure()   // 権限なし
        }

        // メッセージがない場合は終了
        val data = inputData
        val message = data.getString("message") ?: return Result.failure()
        val title = data.getString("title")
        // url may be null, and is then stored in the intent extra as null.
        val url = data.getString("url")

        Timber.d("showLocalNotification")

        // プッシュ表示用のIntentを作成
        val intent = Intent(currentContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // パラメータをセット
        intent.putExtra(IntentParameter.LocalNotificationUrl.rawValue, url)

        // 通知IDとリクエストコードに使う乱数（失敗時は現在時刻から算出）
        val now = System.currentTimeMillis()
        // Uses the same 0..9999 scheme as the push path, serving as both the request code and the
        // notification ID. A repeated code replaces an earlier notification and rewrites its
        // PendingIntent extras.
        val requestCode = try {
            val random = SecureRandom().also { it.setSeed(now) }
            random.nextInt(10000)
        } catch (e: Exception) {
            (now % 10000).toInt()
        }
        // FLAG_IMMUTABLE・FLAG_UPDATE_CURRENTを設定
        val pendingIntent =
            PendingIntent.getActivity(currentContext, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = currentContext.getString(R.string.fcm_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(currentContext, channelId).apply {
            setSmallIcon(R.drawable.ic_notify_statusbar_small)

            // A null or empty title leaves no content title set on the builder.
            title?.let {
                if (it.isNotEmpty()) {
                    setContentTitle(it)
                }
            }

            setContentText(message)
            setAutoCancel(true)

            setContentIntent(pendingIntent)
        }

        val notificationManager =
            currentContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(requestCode, notificationBuilder.build())
        return Result.success()
    }
}

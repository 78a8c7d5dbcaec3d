/*
 * Receives Firebase Cloud Messaging events. For each data message it settles a title and a target
 * URL, posts a notification that reopens MainActivity with the push details as extras when there
 * is a body, and then broadcasts the URL locally in every case. For a refreshed token it empties
 * the stored registration values and hands the token to PushRegistrationWorker through
 * WorkManager. Both lazy fields resolve their Koin objects on first use, so the URL settings are
 * fetched only when a fallback URL is needed.
 */
package com.ixvano.android.dcarshare.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.IntentParameter
import com.ixvano.android.dcarshare.common.LocalAction
import com.ixvano.android.dcarshare.common.PushKeyType
import com.ixvano.android.dcarshare.ui.MainActivity
import androidx.work.WorkManager
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.skb.AppPreferences
import app.skb.ServiceUrls
import java.security.SecureRandom

/**
 * FCMプッシュ通知受信
 */
class FcmListenerService : FirebaseMessagingService(), KoinComponent {

    /**
     * デフォルトサービスURL
     */
    val defaultUrlLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ServiceUrls>() }

    /**
     * アプリ基本設定
     */
    val registrationLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppPreferences>() }

    /**
     * {@inheritDoc}
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        val data = remoteMessage.data

        Timber.d("onMessageReceived:from=$from")
        // Every value comes from the data payload, so a missing key gives null; only the message
        // ID is turned into an empty string here.
        val pushTitle = data[PushKeyType.Title.rawValue]
        val pushBody = data[PushKeyType.Body.rawValue]
        var url = data[PushKeyType.Url.rawValue]
        val messageId = data[PushKeyType.MessageId.rawValue] ?: ""

        // タイトルパラメータがない場合、アプリ名をタイトルに設定
        val title = if (pushTitle == null || pushTitle.isEmpty()) {
            // Used for both a missing and an empty title, so the notification never gets a blank
            // heading.
            baseContext.getString(R.string.app_name)
        } else {
            pushTitle
        }

        // URL未指定またはスキームなしの場合デフォルトURLを設定
        url = if (url == null || url.isEmpty()) {
            defaultUrlLazy.value.topUrl
        } else {
            // A value that parses with no scheme, such as a bare path, falls back to the top URL
            // too; only a value with a scheme part is kept as given.
            if (Uri.parse(url).scheme != null) {
                url
            } else {
                defaultUrlLazy.value.topUrl
            }
        }

        Timber.d("url:$url")

        // メッセージがある場合通知を表示
        if (pushBody != null && pushBody.isNotEmpty()) {
            Timber.d("showNotification")
            // Intentの作成
            val intent = Intent(this, MainActivity::class.java)
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // closed before it receives this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // 通知領域からアプリ起動時に処理を行うための値をパラメータにセット
            // PUSH_URL:遷移先画面のURL
            intent.putExtra(IntentParameter.PushUrl.rawValue, url)
            // PUSH_MESSAGE_ID:メッセージID
            intent.putExtra(IntentParameter.PushMessageId.rawValue, messageId)
            // PUSH_RECEIVED_TIME:Push受信時刻
            intent.putExtra(IntentParameter.PushReceivedTime.rawValue, System.currentTimeMillis().toString())
            // プッシュ通知のタイトル及び本文をIntentに格納
            intent.putExtra(PushKeyType.Title.rawValue, title)
            intent.putExtra(PushKeyType.Body.rawValue, pushBody)

            // 通知IDとリクエストコードに使う乱数（失敗時は現在時刻から算出）
            val now = System.currentTimeMillis()
            // One value serves as both the PendingIntent request code and the notification ID,
            // always in 0..9999. For example, if SecureRandom throws and the clock reads a time
            // ending in 12345 ms, the code becomes 2345. Distinct codes keep each notification's
            // extras apart, because FLAG_UPDATE_CURRENT rewrites the extras of a matching earlier
            // PendingIntent; a repeated code replaces the earlier notification.
            val requestCode = try {
                val random = SecureRandom().also { it.setSeed(now) }
                random.nextInt(10000)
            } catch (e: Exception) {
                (now % 10000).toInt()
            }
            // FLAG_IMMUTABLE・FLAG_UPDATE_CURRENTを設定
            val pendingIntent = PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val channelId = getString(R.string.fcm_notification_channel_id)
            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_notify_statusbar_small)
                setContentTitle(title)
                setContentText(pushBody)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
            }

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(requestCode, notificationBuilder.build())
        }

        // フォアグランドへのブロードキャストインテント
        val broadcastIntent = Intent(LocalAction.ActionPushReceive.rawValue)
        // Sent whether or not a notification was shown, and it carries the resolved URL rather
        // than the raw payload value.
        broadcastIntent.putExtra(LocalAction.KeyUrl.rawValue, url)
        val broadCastManager = LocalBroadcastManager.getInstance(baseContext)
        // sendBroadcastSync runs every matching registered receiver on this thread before it
        // returns.
        broadCastManager.sendBroadcastSync(broadcastIntent)
    }

    /**
     * {@inheritDoc}
     */
    override fun onNewToken(token: String) {
        Timber.d("onNewToken")
        // 登録済みのトークン情報をクリア
        registrationLazy.value.registrationId.setValue(registrationLazy.value, AppPreferences.propertyDelegates[6], "")
        // Both stored values are emptied before the work is queued, so they are already cleared
        // while registration of the new token is still pending.
        registrationLazy.value.registrationVersion.setValue(registrationLazy.value, AppPreferences.propertyDelegates[7], "")

        // 新しいトークンの登録処理を依頼
        Timber.d("enqueue PushRegistration")
        val inputData = Data.Builder()
            .putString("token", token)
            .build()
        val request = OneTimeWorkRequestBuilder<PushRegistrationWorker>()
            .setInputData(inputData)
            .build()
        // REPLACE cancels any queued or running work with this name, so when tokens change quickly
        // only the newest token's request goes on.
        WorkManager.getInstance(this).enqueueUniqueWork("PushRegistration", ExistingWorkPolicy.REPLACE, request)
    }
}

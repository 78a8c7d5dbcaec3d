package app.navigation

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dcarshare.service.PushRegistrationWorker
import com.ixvano.android.dcarshare.ui.MainActivity
import timber.log.Timber
import util.NetworkUtil

/**
 * プッシュトークンを取得し、端末登録用の Worker を "PushRegistration" として登録する。
 */
internal class PushTokenRegistrationCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        // The token is fetched and the worker enqueued only when the network is available.
        if (NetworkUtil.isNetworkAvailable(activity.baseContext)) {
            Timber.d("fetch push token")
            // Waits for the token, so this runs off the main thread.
            val token: String = Tasks.await(FirebaseMessaging.getInstance().token)
            Timber.d("push token fetched")
            // The token goes under the "token" key that RegisterTerminalIdCoroutine reads, and the
            // work is enqueued under the unique name "PushRegistration".
            WorkManager.getInstance(activity.baseContext).enqueueUniqueWork(
                "PushRegistration",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(PushRegistrationWorker::class.java)
                    .setInputData(
                        Data.Builder().putString(
                            "token",
                            token
                        ).build()
                    ).build()
            )
        } else {
            Timber.d("network unavailable")
        }
    }
}

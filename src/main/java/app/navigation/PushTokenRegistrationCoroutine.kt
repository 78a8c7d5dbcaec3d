package app.navigation

import X2.Logger
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.ixvano.android.dcarshare.service.PushRegistrationWorker
import com.ixvano.android.dcarshare.ui.MainActivity
import d1.q_2
import l1.f_2

/**
 * プッシュトークンを取得し、端末登録用の Worker を "PushRegistration" として登録する。
 */
internal class PushTokenRegistrationCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        // The token is fetched and the worker enqueued only when f_2.t returns true.
        if (f_2.t(activity.baseContext)) {
            Logger.k()
            val token: String = com.bumptech.glide.d_2.p()
            Logger.k()
            // The token goes under the "token" key that RegisterTerminalIdCoroutine reads, and the
            // work is enqueued under the unique name "PushRegistration".
            q_2.A(activity.baseContext).l(
                "PushRegistration",
                OneTimeWorkRequest.Builder(PushRegistrationWorker::class.java)
                    .setInputData(
                        Data.Builder().putString(
                            "token",
                            token
                        ).build()
                    ).build()
            )
        } else {
            Logger.k()
        }
    }
}

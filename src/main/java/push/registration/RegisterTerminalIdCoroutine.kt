package push.registration

import B2.e_2
import B2.f_2
import X2.Logger
import androidx.work.ListenableWorker
import app.quanorex.QuanoRexApiClient
import app.skb.AppPreferences
import com.ixvano.android.dcarshare.api.request.RegisterTerminalIdRequest
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.LocalAction
import com.ixvano.android.dcarshare.service.PushRegistrationWorker
import y0.b_2
import android.content.Intent

/**
 * 端末登録 API（RegisterTerminalId）を呼び出し、結果をローカルブロードキャストで通知する。
 */
internal class RegisterTerminalIdCoroutine(
    private val worker: PushRegistrationWorker
) {
    suspend fun run(): ListenableWorker.Result {
        Logger.k()
        val appContext = worker.applicationContext

        val quanoRexApiClient: QuanoRexApiClient =
            worker.getKoin().get(clazz = QuanoRexApiClient::class, qualifier = null, parameters = null)

        val appPreferences: AppPreferences = worker.getKoin().get(
            clazz = AppPreferences::class,
            qualifier = null,
            parameters = null
        )

        val registrationId: String
        // When this check returns non-zero, an empty registration ID is sent and the stored
        // registration ID and version are left unchanged.
        if (e_2.d.b(appContext, f_2.a) != 0) {
            Logger.k()
            registrationId = ""
        } else {
            // A missing "token" input becomes an empty string, and it still overwrites the stored
            // registration ID.
            registrationId = worker.inputData.getString("token") ?: ""
            appPreferences.registrationId = registrationId
            appPreferences.registrationVersion = "8.22.0"
        }

        val existingDeviceId = appPreferences.terminalIdentificationNo
        // An empty stored terminal number is sent as null rather than as an empty string.
        val request = RegisterTerminalIdRequest(
            existingDeviceId.ifEmpty { null },
            registrationId
        )

        // Stays true only for an Ok result code; any other code or any thrown exception makes it
        // false.
        var result = true
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = quanoRexApiClient.registerTerminalId(request)
            if (response.code == ApiResultCode.Ok.rawValue) {
                Logger.k()
                val deviceId = response.deviceId
                // A null or empty deviceId keeps the previously stored terminal number.
                if (!deviceId.isNullOrEmpty()) {
                    appPreferences.terminalIdentificationNo = deviceId
                }
            } else {
                Logger.k()
                result = false
            }
        } catch (e: Exception) {
            Logger.k(e)
            result = false
        }

        val intentAction = Intent(LocalAction.ActionRegisteredTerminalId.rawValue)
            .putExtra(LocalAction.KeyResult.rawValue, result)
        val localBroadcastManager = b_2.b(appContext)
        // a() runs only when c() returns true for this intent.
        if (localBroadcastManager.c(intentAction)) {
            localBroadcastManager.a()
        }

        // Always success, even when registration failed, so WorkManager does not retry; the
        // outcome reaches listeners only through the broadcast's result extra.
        return ListenableWorker.Result.success()
    }
}

/*
 * Registers the terminal for push delivery. The token from the worker input is used when Google
 * Play services are usable, and it is sent with any stored terminal number; a returned number is
 * then saved. The API client and preferences come from Koin, and the outcome is passed on only in
 * the local broadcast.
 */
package push.registration

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ListenableWorker
import app.quanorex.QuanoRexApiClient
import app.skb.AppPreferences
import com.ixvano.android.dcarshare.api.request.RegisterTerminalIdRequest
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.LocalAction
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.ixvano.android.dcarshare.service.PushRegistrationWorker
import timber.log.Timber
import android.content.Intent

/**
 * 端末登録 API（RegisterTerminalId）を呼び出し、結果をローカルブロードキャストで通知する。
 */
internal class RegisterTerminalIdCoroutine(
    private val worker: PushRegistrationWorker
) {
    suspend fun run(): ListenableWorker.Result {
        Timber.d("")
        val appContext = worker.applicationContext

        val quanoRexApiClient: QuanoRexApiClient =
            worker.getKoin().get(clazz = QuanoRexApiClient::class, qualifier = null, parameters = null)

        val appPreferences: AppPreferences = worker.getKoin().get(
            clazz = AppPreferences::class,
            qualifier = null,
            parameters = null
        )

        val registrationId: String
        // A status other than 0, which is ConnectionResult.SUCCESS, means Play services cannot be
        // used, so no token is read or stored.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
            Timber.d("")
            registrationId = ""
        } else {
            // These values are saved before the API call, so they stay even if the call fails; a
            // missing token input becomes an empty string.
            registrationId = worker.inputData.getString("token") ?: ""
            appPreferences.registrationId.setValue(appPreferences, AppPreferences.propertyDelegates[6], registrationId)
            appPreferences.registrationVersion.setValue(appPreferences, AppPreferences.propertyDelegates[7], "8.22.0")
        }

        val existingDeviceId = appPreferences.terminalIdentificationNo
        // An empty stored terminal number is sent as null.
        val request = RegisterTerminalIdRequest(
            existingDeviceId.ifEmpty { null },
            registrationId
        )

        var result = true
        @Suppress("TooGenericExceptionCaught")
        try {
            val response = quanoRexApiClient.registerTerminalId(request)
            if (response.code == ApiResultCode.Ok.rawValue) {
                Timber.d("")
                val deviceId = response.deviceId
                // A null or empty id in an Ok response leaves the stored number unchanged.
                if (!deviceId.isNullOrEmpty()) {
                    appPreferences.terminalIdentificationNo = deviceId
                }
            } else {
                Timber.d("")
                result = false
            }
        } catch (e: Exception) {
            // Any exception from the call, such as a network error, is logged and reported as a
            // failure.
            Timber.e(e)
            result = false
        }

        val intentAction = Intent(LocalAction.ActionRegisteredTerminalId.rawValue)
            .putExtra(LocalAction.KeyResult.rawValue, result)
        val localBroadcastManager = LocalBroadcastManager.getInstance(appContext)
        // Delivered before this returns: the pending broadcasts run at once when any receiver
        // matches the intent.
        localBroadcastManager.sendBroadcastSync(intentAction)

        // Success is returned even after a failed call, so WorkManager does not retry; receivers
        // must check the result in the broadcast.
        return ListenableWorker.Result.success()
    }
}

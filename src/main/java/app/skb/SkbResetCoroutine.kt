/*
 * Ends the key session and wipes its stored state. The function drops the listener, marks the
 * session inactive, reinitialises the controller, and runs checkStatus then saveKey on the
 * controller dispatcher. It then blanks every stored identifier and clears isRunning. Failures of
 * checkStatus and saveKey are only logged. Only a false result from the final sendRequest with a
 * null user id posts SkbAuthError.
 */
package app.skb

import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CoroutineScope.skbResetCoroutine(controller: SkbKeySessionManager) {
    Timber.d("")
    controller.clearListener()
    controller.settings.setSessionActive(active = false)
    controller.controller.initialize()
    controller.useConditionInvalid.postValue(false)
    val keyRemoved = withContext(controller.controller.dispatcher) {
        controller.controller.checkStatus()
    }
    if (!keyRemoved) {
        Timber.d("")
    }
    val savedKey = withContext(controller.controller.dispatcher) {
        controller.controller.saveKey()
    }
    if (!savedKey) {
        Timber.i("")
    }
    controller.settings.setUserId("")
    controller.settings.setSerialNumber("")
    controller.settings.setAccountCode("")
    controller.settings.setDeviceCode("")
    controller.settings.setPublicKeyBase64("")
    controller.settings.setSecretBase64("")
    controller.settings.setClientId("")
    controller.settings.setSessionId("")
    controller.settings.setPartnerReserveId("")
    // isRunning is cleared before sendRequest, so it is false even when the auth error is posted.
    controller.isRunning = false
    if (!controller.controller.sendRequest(targetUserId = null)) {
        controller.errorEvent.postValue(ErrorType.SkbAuthError)
    }
}

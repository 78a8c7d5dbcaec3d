/*
 * Requests a one-time key for the session manager and stores it, reporting every outcome through
 * the manager's posted values. The function starts the session, resets manager state unless
 * force-extending, and gets a user id from GenerateTokenCoroutine on the controller dispatcher. It
 * then builds the request and launches the key operation on the IO dispatcher. That launched job
 * turns exceptions and result codes into error events. On success it stores the key parts through
 * SkbInfoStoreJob, records serial number, user id and an active session in settings, saves, and
 * finally calls launchCheck.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbEntryType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import com.ixvano.android.dcarshare.common.SkbOperationType
import felica.CardException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import util.NetworkUtil

internal suspend fun CoroutineScope.skbKeyRequestCoroutine(
    manager: SkbKeySessionManager,
    entryType: SkbEntryType,
    serialNumber: String?
) {
    manager.startSession()
    // Captured right after startSession, before the launched job can set the session active, so
    // the offline check in the catch branch sees the state at entry.
    val wasSessionActive = manager.settings.isSessionActive()
    // ForceExtend keeps the current listener, flags and controller state, while every other entry
    // type resets them before a fresh key request.
    if (entryType != SkbEntryType.ForceExtend) {
        manager.clearListener()
        manager.statusFlag.postValue(false)
        manager.autoExtendEnabled.postValue(true)
        manager.controller.initialize()
        manager.useConditionInvalid.postValue(false)
    }
    @Suppress("UNCHECKED_CAST")
    val targetUserId = withContext(manager.controller.dispatcher,
        GenerateTokenCoroutine(manager.getRepository(), null) as suspend CoroutineScope.() -> String?
    )
    // A null or empty user id ends the call with SkbAuthError before any request is built or
    // launched.
    if (targetUserId.isNullOrEmpty()) {
        Logger.logInfo()
        manager.errorEvent.postValue(ErrorType.SkbAuthError)
        return
    }
    val operationType = if (entryType == SkbEntryType.ForceExtend) SkbOperationType.ForceExtend else SkbOperationType.GetKey
    // A null serial number is sent as an empty string, and the same empty string is later written
    // to settings.
    val request = SkbOperateKeyRequest(serialNumber ?: "", targetUserId, operationType)
    manager.logOperation(
        SkbLogFormat.OperateSKBKeyRequest,
        request.reserveId,
        request.token,
        request.operationKbn
    )
    manager.loadingState.postValue(false)
    // launch returns at once, so this function finishes before the response arrives, and callers
    // learn the result only through the manager's posted values.
    manager.ioDispatcher.let { dispatcher ->
        launch(dispatcher) {
            val response = try {
                manager.keyStateHolder.value.operateKey(request)
            } catch (e: CardException) {
                Logger.logInfo()
                manager.autoExtendEnabled.postValue(false)
                return@launch
            } catch (e: Exception) {
                Logger.trace()
                val errCode = manager.extractErrorCode(e)
                Logger.trace()
                // Offline with a session that was active at entry, the session is kept active and
                // a reconnect error is posted instead of a communication error.
                if (wasSessionActive && !NetworkUtil.isNetworkAvailable(manager.context)) {
                    manager.settings.setSessionActive(true)
                    manager.errorEvent.postValue(ErrorType.SkbReconnectError)
                    return@launch
                }
                // A false result from sendRequest is only logged, and the communication error is
                // posted either way.
                if (!manager.controller.sendRequest(targetUserId)) {
                    Logger.logInfo()
                }
                manager.logOperation(SkbLogFormat.NetworkError, errCode)
                manager.errorEvent.postValue(ErrorType.SkbCommunicationError)
                return@launch
            }
            val oneTimeKeyInfo = response.oneTimeKeyInfo
            // A response without key info is logged here before any result-code check, while one
            // with key info is logged at the later step only if it passes the in-use and stop
            // checks.
            if (oneTimeKeyInfo == null) {
                manager.logOperation(
                    SkbLogFormat.OperateSKBKeyResponse,
                    response.code,
                    response.message,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    response.partnerReserveId,
                    response.reservationStartDate,
                    response.useEndDate,
                    response.destResponseCode
                )
            }
            // The in-use code with an active session disables auto-extend and stops without an
            // error event or storing anything.
            if (response.code == ApiResultCode.SkbErrorInUse.rawValue && manager.settings.isSessionActive()) {
                response.message
                Logger.logInfo()
                manager.autoExtendEnabled.postValue(false)
                return@launch
            }
            // toErrorResult decides whether to stop, and a stop with a null error type ends the
            // job without posting an event.
            val (stopSession, errorType) = manager.toErrorResult(response.code)
            if (stopSession) {
                response.message
                Logger.logInfo()
                manager.controller.sendRequest(targetUserId)
                if (errorType != null) {
                    manager.errorEvent.postValue(errorType)
                }
                return@launch
            }
            oneTimeKeyInfo?.let { keyInfo ->
                manager.logOperation(
                    SkbLogFormat.OperateSKBKeyResponse,
                    response.code,
                    response.message,
                    keyInfo.partnerReserveId,
                    keyInfo.oneTimeKey,
                    keyInfo.serviceUUId,
                    keyInfo.bleDeviceName,
                    keyInfo.userEncryptKey,
                    keyInfo.skbVersion,
                    keyInfo.expirationData,
                    keyInfo.remainingTime,
                    response.partnerReserveId,
                    response.reservationStartDate,
                    response.useEndDate,
                    response.destResponseCode
                )
            }
            // Any code other than Ok or in-use clears the repository logs, suspending until
            // clearLogs resumes the continuation it is handed directly.
            if (response.code != ApiResultCode.Ok.rawValue && response.code != ApiResultCode.SkbErrorInUse.rawValue) {
                Logger.debug()
                val repository = manager.repositoryHolder.value
                suspendCoroutineUninterceptedOrReturn<Unit> { repository.clearLogs(it) }
            }
            // Copying into locals lets the check below smart-cast each part to a non-null String
            // for SkbInfoStoreJob.
            val info = oneTimeKeyInfo
            val partnerReserveId = info?.partnerReserveId
            val serviceUuid = info?.serviceUUId
            val bleDeviceName = info?.bleDeviceName
            val oneTimeKey = info?.oneTimeKey
            val userEncryptKey = info?.userEncryptKey
            // The key is stored only when every part of the one-time key is present
            if (info == null || partnerReserveId.isNullOrEmpty() || serviceUuid.isNullOrEmpty() || bleDeviceName.isNullOrEmpty() || oneTimeKey.isNullOrEmpty() || userEncryptKey.isNullOrEmpty()) {
                manager.controller.sendRequest(targetUserId)
                return@launch
            }
            @Suppress("UNCHECKED_CAST")
            val stored = withContext(manager.controller.dispatcher,
                SkbInfoStoreJob(
                    targetUserId,
                    partnerReserveId,
                    serviceUuid,
                    bleDeviceName,
                    oneTimeKey,
                    userEncryptKey,
                    manager.getRepository(),
                    null
                ) as suspend CoroutineScope.() -> Boolean
            )
            // When storing fails, sendRequest is called and SkbAuthError is posted, leaving
            // settings unchanged.
            if (!stored) {
                Logger.logInfo()
                manager.controller.sendRequest(targetUserId)
                manager.errorEvent.postValue(ErrorType.SkbAuthError)
                return@launch
            }
            // Settings are written only after the key parts were stored, so an active session
            // always follows a successful store.
            manager.settings.setSerialNumber(serialNumber ?: "")
            manager.settings.setUserId(targetUserId)
            manager.settings.setSessionActive(true)
            Logger.debug()
            val saved = withContext(manager.controller.dispatcher) {
                manager.controller.saveKey()
            }
            // A failed saveKey does not stop the flow, and it is logged only for ForceExtend.
            if (!saved) {
                if (entryType == SkbEntryType.ForceExtend) {
                    Logger.debug()
                }
            }
            manager.launchCheck(entryType, false)
            return@launch
        }
    }
}

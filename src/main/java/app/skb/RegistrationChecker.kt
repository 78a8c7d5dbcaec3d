package app.skb

import app.quanorex.QuanoRexApiClient
import app.errors.CardException
import app.logging.Logger
import com.ixvano.android.dcarshare.common.FelicaErrorType
import com.ixvano.android.dcarshare.model.data.RegisteredIdmInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationChecker(
    private val repository: FelicaServiceConnector,
    private val remoteSource: QuanoRexApiClient,
    private val preferences: AppPreferences,
) {
    var registration: RegistrationRecord? = null
    private set

    /**
     * Each call starts by clearing registration, so it is non-null only after a call that ended in
     * NEED_REGISTER_OR_UPDATE; every other outcome leaves it null.
     */
    suspend fun fetchRegistrationStatus(): CheckResult {
        registration = null
        val (idmInfo, exception) = withContext(Dispatchers.IO) {
            FelicaIdmLoader(repository).invoke()
        }
        // A loader exception wins over any idmInfo it returned; IdmNotSupport maps to
        // FELICA_NOT_SUPPORT, every other error type to FELICA_FAILED.
        if (exception != null) {
            exception.errorType.toString()
            return if (exception.errorType == FelicaErrorType.IdmNotSupport) {
                Logger.debug()
                CheckResult(ResultCode.FELICA_NOT_SUPPORT, exception)
            } else {
                Logger.debug()
                CheckResult(ResultCode.FELICA_FAILED, exception)
            }
        }
        // A missing result or an empty idm is reported as an Internal FeliCa failure, so the
        // remote fetch is never made without a usable idm.
        if (idmInfo == null) {
            Logger.debug()
            return CheckResult(ResultCode.FELICA_FAILED, CardException(FelicaErrorType.Internal))
        }
        if (idmInfo.idm.isEmpty()) {
            Logger.debug()
            return CheckResult(ResultCode.FELICA_FAILED, CardException(FelicaErrorType.Internal))
        }
        val apiResponse = try {
            remoteSource.fetchMemberDetail()
        } catch (error: Exception) {
            error.message
            Logger.debug()
            return CheckResult(ResultCode.API_FAILED, error)
        }
        val detailStatus = apiResponse.status
        // A non-null status marks a failed member detail response: 403 means not logged in, any
        // other value is a generic API failure.
        if (detailStatus != null) {
            return if (detailStatus == 403) {
                Logger.debug()
                CheckResult(ResultCode.API_NOT_LOGIN)
            } else {
                Logger.debug()
                CheckResult(ResultCode.API_FAILED)
            }
        }
        val registeredIdms = RegisteredIdmInfo.createFromApiResponse(apiResponse)
        // If reading the identification number throws, an empty string is compared instead, which
        // then must equal the registered imei to count as registered.
        val imei = try {
            preferences.terminalIdentificationNo
        } catch (_: Exception) {
            ""
        }
        // Registered only when both the card idm and the terminal identifier match the server
        // record; a mismatch in either needs registration or update.
        return if (registeredIdms.idm == idmInfo.idm && registeredIdms.imei == imei) {
            Logger.debug()
            CheckResult(ResultCode.REGISTERED)
        } else {
            val record = RegistrationRecord(
                imei,
                idmInfo.idm,
                idmInfo.dPointCardState,
                registeredIdms.infoVersionNo,
                registeredIdms.registered,
            )
            Logger.debug()
            registration = record
            CheckResult(ResultCode.NEED_REGISTER_OR_UPDATE, record = record)
        }
    }
}

/*
 * Checks whether the FeliCa card IDm and the stored terminal number on this device still match
 * what the server has registered for the member. The card is read on the IO dispatcher, and then
 * member details are fetched. Each failing stage maps to its own ResultCode.
 */
package app.skb

import app.quanorex.QuanoRexApiClient
import com.ixvano.android.dcarshare.common.FelicaErrorType
import com.ixvano.android.dcarshare.model.data.RegisteredIdmInfo
import felica.CardException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RegistrationChecker(
    private val repository: FelicaServiceConnector,
    private val remoteSource: QuanoRexApiClient,
    private val preferences: AppPreferences,
) {
    /**
     * Set only when the last check found a mismatch; it is cleared at the start of every check, so
     * a failed or matching check leaves it null.
     */
    var registration: RegistrationRecord? = null
    private set

    suspend fun fetchRegistrationStatus(): CheckResult {
        registration = null
        val (idmInfo, exception) = withContext(Dispatchers.IO) {
            felicaIdmLoader(repository)
        }
        if (exception != null) {
            exception.errorType.toString()
            // IdmNotSupport maps to FELICA_NOT_SUPPORT, and every other card error maps to
            // FELICA_FAILED.
            return if (exception.errorType == FelicaErrorType.IdmNotSupport) {
                Timber.d("")
                CheckResult(ResultCode.FELICA_NOT_SUPPORT, exception)
            } else {
                Timber.d("")
                CheckResult(ResultCode.FELICA_FAILED, exception)
            }
        }
        if (idmInfo == null) {
            Timber.d("")
            return CheckResult(ResultCode.FELICA_FAILED, CardException(FelicaErrorType.Internal))
        }
        // An empty IDm is handled as a read failure, with an Internal card error attached.
        if (idmInfo.idm.isEmpty()) {
            Timber.d("")
            return CheckResult(ResultCode.FELICA_FAILED, CardException(FelicaErrorType.Internal))
        }
        val apiResponse = try {
            remoteSource.fetchMemberDetail()
        } catch (error: Exception) {
            error.message
            Timber.d("")
            return CheckResult(ResultCode.API_FAILED, error)
        }
        val detailStatus = apiResponse.status
        // A non-null status means the detail call failed: 403 maps to API_NOT_LOGIN, and any other
        // value, for example 500, maps to API_FAILED.
        if (detailStatus != null) {
            return if (detailStatus == 403) {
                Timber.d("")
                CheckResult(ResultCode.API_NOT_LOGIN)
            } else {
                Timber.d("")
                CheckResult(ResultCode.API_FAILED)
            }
        }
        val registeredIdms = RegisteredIdmInfo.createFromApiResponse(apiResponse)
        // An exception while reading the terminal number falls back to an empty string instead of
        // ending the check.
        val imei = try {
            preferences.terminalIdentificationNo
        } catch (_: Exception) {
            ""
        }
        // Both values must be equal, so a changed card or terminal number yields
        // NEED_REGISTER_OR_UPDATE with the card's current data.
        return if (registeredIdms.idm == idmInfo.idm && registeredIdms.imei == imei) {
            Timber.d("")
            CheckResult(ResultCode.REGISTERED)
        } else {
            val record = RegistrationRecord(
                imei,
                idmInfo.idm,
                idmInfo.dPointCardState,
                registeredIdms.infoVersionNo,
                registeredIdms.registered,
            )
            Timber.d("")
            registration = record
            CheckResult(ResultCode.NEED_REGISTER_OR_UPDATE, record = record)
        }
    }
}

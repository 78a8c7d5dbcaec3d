/*
 * Fetches the login status and publishes its two login flags as a pair, then handles two cases:
 * status "ANA" shows a toast and clears the server session, and a set market flag launches the
 * home refresh.
 */
package app.skb

import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.LoginStatusResponse
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ToastType
import app.core.Logger
import auth.MissingTokenException
import app.util.WebViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginStatusLoader(private val owner: ExaminationDefaults) {
    suspend fun load(scope: CoroutineScope) {
        val status = try {
            val resp = owner.loginRepository.fetchWithAuth() as ApiResponse<LoginStatusResponse>
            // Missing response data falls back to a default LoginStatus, as a missing token does
            // below.
            resp.data?.let { LoginStatus(it.dQuanoRexLoginFlag, it.dMarketLoginFlag, it.dQuanoRexUserStatus.orEmpty()) } ?: LoginStatus()
        } catch (e: MissingTokenException) {
            LoginStatus()
        } catch (e: Exception) {
            // Any other failure sets apiError and returns before pairLiveData is updated or a
            // refresh is launched.
            owner.apiError.value = ErrorType.ApiError(e); return
        }

        owner.pairLiveData.value = Pair(status.dQuanoRexLoginFlag, status.dMarketLoginFlag)

        if (status.userStatus == "ANA") {
            Logger.debug()
            owner.toast.value = ToastType.AccountNotAvailable
            try {
                // Failures here, including a cookie without extractable text, are logged and don't
                // stop the check below.
                val t = WebViewHelper.extractDcsText(owner.loginRepository.tokenStore.getAuthCookie()) ?: throw MissingTokenException()
                owner.loginRepository.api.clearSession(t)
            } catch (e: Exception) {
                Logger.warn()
            }
        }

        if (status.dMarketLoginFlag) {
            scope.launch { HomeRefreshJob(owner).run() }
        }
    }
}

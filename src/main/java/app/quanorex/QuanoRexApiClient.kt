/*
 * Wraps the member API calls for account, member detail, points, member registration and update,
 * and terminal ID registration. Each call sends the session text that WebViewHelper.extractDcsText
 * takes from the stored auth cookie. Every method catches Retrofit's HttpException and hands it to
 * RequestEncoder.decodeError, which reads the error into the method's own response type. Other
 * exceptions still propagate. All methods except registerTerminalId throw MissingTokenException
 * before any network call when no session text can be extracted.
 */
package app.quanorex

import api.MemberApi
import app.skb.AppPreferences
import app.util.WebViewHelper
import util.RequestEncoder
import com.ixvano.android.dcarshare.api.request.DAccountRequest
import com.ixvano.android.dcarshare.api.request.RegisterMemberRequest
import com.ixvano.android.dcarshare.api.request.RegisterTerminalIdRequest
import com.ixvano.android.dcarshare.api.request.UpdateMemberRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.BaseResponse
import com.ixvano.android.dcarshare.api.response.DAccountResponse
import com.ixvano.android.dcarshare.api.response.MemberDetailResponse
import com.ixvano.android.dcarshare.api.response.RegisterTerminalIdResponse
import retrofit2.HttpException
import auth.MissingTokenException

class QuanoRexApiClient(
    private val apiService: MemberApi,
    private val sessionStore: AppPreferences,
) {
    suspend fun requestAccount(): ApiResponse<DAccountResponse> {
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            apiService.getDAccount(session = cookie, params = DAccountRequest(noMaskStatusCookie = ""))
        } catch (e: HttpException) {
            // decodeError is given the raw ApiResponse class, so its result is cast to the
            // DAccountResponse-typed envelope. The generic argument is not checked at runtime.
            RequestEncoder.decodeError(e, ApiResponse::class.java) as ApiResponse<DAccountResponse>
        }
    }

    suspend fun fetchMemberDetail(): MemberDetailResponse {
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            apiService.getMemberDetail(session = cookie, filter = emptyMap())
        } catch (e: HttpException) {
            RequestEncoder.decodeError(e, MemberDetailResponse::class.java)
        }
    }

    /**
     * Calls getPoint. The envelope's data type is left as a star projection, so callers must cast
     * the data themselves.
     */
    suspend fun fetchApiResponse(): ApiResponse<*> {
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            apiService.getPoint(session = cookie)
        } catch (e: HttpException) {
            RequestEncoder.decodeError(e, ApiResponse::class.java)
        }
    }

    suspend fun registerMember(request: RegisterMemberRequest): BaseResponse {
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            apiService.registerMember(session = cookie, params = request)
        } catch (e: HttpException) {
            RequestEncoder.decodeError(e, BaseResponse::class.java)
        }
    }

    suspend fun registerTerminalId(request: RegisterTerminalIdRequest): RegisterTerminalIdResponse {
        // This method has no MissingTokenException check: the extracted value, possibly null, goes
        // to registerTerminalId as is.
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
        return try {
            apiService.registerTerminalId(session = cookie, params = request)
        } catch (e: HttpException) {
            RequestEncoder.decodeError(e, RegisterTerminalIdResponse::class.java)
        }
    }

    suspend fun updateMember(request: UpdateMemberRequest): BaseResponse {
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            apiService.updateMember(session = cookie, params = request)
        } catch (e: HttpException) {
            RequestEncoder.decodeError(e, BaseResponse::class.java)
        }
    }
}

package app.quanorex

import api.MemberApi
import app.skb.AppPreferences
import util.RequestEncoder
import com.ixvano.android.dcarshare.api.request.DAccountRequest
import com.ixvano.android.dcarshare.api.request.RegisterMemberRequest
import com.ixvano.android.dcarshare.api.request.RegisterTerminalIdRequest
import com.ixvano.android.dcarshare.api.request.UpdateMemberRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.BaseResponse
import com.ixvano.android.dcarshare.api.response.MemberDetailResponse
import com.ixvano.android.dcarshare.api.response.RegisterTerminalIdResponse
import network.ApiException
import exception.MissingSessionException

/**
 * Wraps the member endpoints so that each call sends the stored auth cookie and turns an
 * ApiException into a parsed response of the expected type instead of throwing.
 */
class QuanoRexApiClient(
    private val apiService: MemberApi,
    private val sessionStore: AppPreferences,
) {
    suspend fun requestAccount(): ApiResponse<String> {
        // When the encoder yields null the call is not sent and MissingSessionException is thrown,
        // so callers must handle a missing session apart from API errors.
        val cookie = RequestEncoder.encode(sessionStore.getAuthCookie2())
            ?: throw MissingSessionException()
        return try {
            apiService.getDAccount(cookie = cookie, DAccountRequest(mode = ""))
        } catch (e: ApiException) {
            // The error body is parsed as a raw ApiResponse and cast, so its data type is not
            // checked at runtime.
            RequestEncoder.parseError(e, ApiResponse::class.java) as ApiResponse<String>
        }
    }

    suspend fun fetchMemberDetail(): MemberDetailResponse {
        val cookie = RequestEncoder.encode(sessionStore.getAuthCookie2())
            ?: throw MissingSessionException()
        return try {
            apiService.getMemberDetail(cookie = cookie)
        } catch (e: ApiException) {
            RequestEncoder.parseError(e, MemberDetailResponse::class.java)
        }
    }

    /**
     * The result is typed ApiResponse<*>, so callers must cast data themselves.
     */
    suspend fun fetchApiResponse(): ApiResponse<*> {
        val cookie = RequestEncoder.encode(sessionStore.getAuthCookie2())
            ?: throw MissingSessionException()
        return try {
            apiService.getPoint(cookie = cookie)
        } catch (e: ApiException) {
            RequestEncoder.parseError(e, ApiResponse::class.java)
        }
    }

    suspend fun registerMember(request: RegisterMemberRequest): BaseResponse {
        val cookie = RequestEncoder.encode(sessionStore.getAuthCookie2())
            ?: throw MissingSessionException()
        return try {
            apiService.registerMember(cookie = cookie, body = request)
        } catch (e: ApiException) {
            RequestEncoder.parseError(e, BaseResponse::class.java)
        }
    }

    /**
     * There is no null check here, so the encoded cookie is passed straight to the service even
     * when it is null.
     */
    suspend fun registerTerminalId(request: RegisterTerminalIdRequest): RegisterTerminalIdResponse {
        val cookie = RequestEncoder.encode(sessionStore.getAuthCookie2())
        return try {
            apiService.registerTerminalId(cookie = cookie, body = request)
        } catch (e: ApiException) {
            RequestEncoder.parseError(e, RegisterTerminalIdResponse::class.java)
        }
    }

    suspend fun updateMember(request: UpdateMemberRequest): BaseResponse {
        val cookie = RequestEncoder.encode(sessionStore.getAuthCookie2())
            ?: throw MissingSessionException()
        return try {
            apiService.updateMember(cookie = cookie, body = request)
        } catch (e: ApiException) {
            RequestEncoder.parseError(e, BaseResponse::class.java)
        }
    }
}

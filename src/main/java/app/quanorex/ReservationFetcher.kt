/*
 * Fetches reservation detail and reservation selection over ReservationApi. Each call first takes
 * a session token from the stored auth cookie and throws MissingTokenException before any request
 * if none is found. The detail call picks its endpoint from the business person code and rewraps
 * the quanorex result, so both paths return ApiResponse<ReservationDetailResponse>. Only the
 * select call maps an HttpException to a response through RequestEncoder.decodeError; the detail
 * call lets it propagate.
 */
package app.quanorex

import api.ReservationApi
import app.skb.AppPreferences
import app.util.WebViewHelper
import util.RequestEncoder
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.convertToReservationDetailResponse
import com.ixvano.android.dcarshare.api.response.ReservationDetailResponse
import com.ixvano.android.dcarshare.api.response.ReservationSelectResponse
import com.ixvano.android.dcarshare.common.BusinessPersonNameType
import com.ixvano.android.dcarshare.common.SearchServiceType
import retrofit2.HttpException
import auth.MissingTokenException

/**
 * 予約詳細取得 API・予約選択 APIのHTTP通信責務のみを持つクラス。
 */
class ReservationFetcher(
    private val reservationApi: ReservationApi,
    private val tokenProvider:  AppPreferences,
) {
    /**
     * businessPersonNameCode に応じて取得APIを切り替え、型変換済みレスポンスを返す。
     * 該当事業者の場合はレスポンスを標準型に変換して返す。
     */
    suspend fun fetchReservationDetail(
        reservationId: String,
        businessPersonNameCode: String?,
    ): ApiResponse<ReservationDetailResponse> {
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        // Only an exact match with the Orix raw value takes the quanorex endpoint; any other code,
        // including an empty one, uses the standard detail endpoint.
        return if (businessPersonNameCode == BusinessPersonNameType.Orix.rawValue) {
            val orixResponse = reservationApi.getReservationQuanorexDetail(
                reservationId = reservationId,
                session       = token,
            )
            // Copies code, message and status from the quanorex response unchanged; only the
            // payload is converted.
            ApiResponse<ReservationDetailResponse>(
                orixResponse.code,
                orixResponse.message,
                orixResponse.status,
            ).apply {
                // A null payload stays null and is not converted, so callers must handle missing
                // data on this path as well.
                data = orixResponse.data?.convertToReservationDetailResponse()
            }
        } else {
            reservationApi.getReservationDetail(reservationId, token)
        }
    }

    suspend fun fetchReservationSelect(reservationId: String): ReservationSelectResponse {
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            // Every select request sends the B2c service type, whatever reservation is passed in.
            reservationApi.selectReservation(
                session       = token,
                reservationId = reservationId,
                typeCode      = SearchServiceType.B2c.rawValue,
            )
        } catch (e: HttpException) {
            // 既定値を生成するが戻り値には使わない
            ReservationSelectResponse()
            RequestEncoder.decodeError(e, ReservationSelectResponse::class.java)
        }
    }
}

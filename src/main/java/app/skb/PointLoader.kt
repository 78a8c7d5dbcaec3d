/*
 * Fetches the user's points, posts a formatted balance to owner.dPoint and returns the data, or
 * null when the request fails or has none.
 */
package app.skb

import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.PointResponse
import com.ixvano.android.dcarshare.common.ErrorType
import app.core.Logger
import util.RequestEncoder

class PointLoader(private val owner: ExaminationDefaults) {
    suspend fun load(): PointResponse? {
        val resp = runCatching { owner.userRepository.fetchApiResponse() }.onFailure { owner.apiError.postValue(ErrorType.ApiError(it)) }.getOrElse { return null }
        val data = (resp as ApiResponse<PointResponse>).data ?: run { owner.dPoint.postValue("---"); return null }
        // Caps only the shown balance, so 1234567 points display as 999999, while the returned
        // data keeps the real value.
        val display = minOf(data.availableDPoint, 999999)
        Logger.debug()
        owner.dPoint.postValue(RequestEncoder.formatPrice(display))
        return data
    }
}

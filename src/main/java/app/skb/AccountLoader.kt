/*
 * Requests the account from the owner's user repository, posts its account id to owner.dAccountId
 * and returns the response data.
 */
package app.skb

import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.DAccountResponse
import com.ixvano.android.dcarshare.common.ErrorType

class AccountLoader(private val owner: ExaminationDefaults) {
    suspend fun load(): DAccountResponse? {
        // A failed request is posted to apiError and returns null, leaving dAccountId untouched.
        val resp = runCatching { owner.userRepository.requestAccount() }.onFailure { owner.apiError.postValue(ErrorType.ApiError(it)) }.getOrElse { return null }
        val data = (resp as ApiResponse<DAccountResponse>).data
        if (data != null) owner.dAccountId.postValue(data.userInfo.dAccountId)
        else owner.dAccountId.postValue("")
        return data
    }
}

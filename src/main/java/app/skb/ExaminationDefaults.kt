package app.skb

import androidx.lifecycle.MutableLiveData
import app.quanorex.AuthorizedRequester
import app.quanorex.QuanoRexApiClient

/**
 * Holds the member's examination state for the screens: the examination status and the
 * image-match NG flag from the last home info, or both null without member info.
 */
class ExaminationDefaults(
    val apiClient: QuanoRexApiClient,
    val authorizedRequester: AuthorizedRequester,
    val preferences: AppPreferences,
) {
    @JvmField
    val pairLiveData = MutableLiveData<Pair<String?, Boolean?>>()

    fun updateExamination(userExaminationStatus: String?, imageMatchJudgmentExaminationNgFlag: Boolean?) {
        pairLiveData.postValue(Pair(userExaminationStatus, imageMatchJudgmentExaminationNgFlag))
    }
}

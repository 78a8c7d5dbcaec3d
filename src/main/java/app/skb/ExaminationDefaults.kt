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

    /**
     * The model name the examination status observer compares with [MODELS] before it opens the
     * tutorial; no file holds it yet.
     */
    val modelName: String? = null

    fun updateExamination(userExaminationStatus: String?, imageMatchJudgmentExaminationNgFlag: Boolean?) {
        pairLiveData.postValue(Pair(userExaminationStatus, imageMatchJudgmentExaminationNgFlag))
    }

    companion object {
        /** The model names that open the tutorial; no file lists them yet. */
        @JvmField
        val MODELS: List<String?> = emptyList()
    }
}

package app.skb

import androidx.lifecycle.MutableLiveData
import com.ixvano.android.dcarshare.common.ExaminationStatus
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

    /**
     * The member's examination status the home screen shows (HomeFragmentHandler kind 27): the
     * status the home information names, none without member info, and none for an OK status the
     * member has acknowledged (examinationOkLaunch, set by the OK button's ResetStateCoroutine).
     */
    @JvmField
    val examinationStatus = MutableLiveData<ExaminationStatus?>()

    fun updateExamination(userExaminationStatus: String?, imageMatchJudgmentExaminationNgFlag: Boolean?) {
        val status = ExaminationStatus.values().firstOrNull { it.name == userExaminationStatus }
        val acknowledged = preferences.examinationOkLaunch.getValue(preferences, AppPreferences.propertyDelegates[26])
        examinationStatus.postValue(if (status == ExaminationStatus.OK && acknowledged) null else status)
    }

    companion object {
        /** The model names that open the tutorial; no file lists them yet. */
        @JvmField
        val MODELS: List<String?> = emptyList()
    }
}

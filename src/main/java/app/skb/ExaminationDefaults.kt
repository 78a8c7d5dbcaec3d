/*
 * One shared instance holds the member's LiveData: loaders post into its fields and screens
 * observe them. updateExamination is the only logic here; it turns the home information's status
 * string and the stored acknowledgement into examinationStatus.
 */
package app.skb

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ExaminationStatus
import com.ixvano.android.dcarshare.common.ToastType
import app.quanorex.AuthorizedRequester
import app.quanorex.QuanoRexApiClient

/**
 * Holds the member's state for the screens: the sign-in flags, the examination status from the
 * last home info, the d-points and the d-account id, and the repositories their loaders call.
 */
class ExaminationDefaults(
    val userRepository: QuanoRexApiClient,
    val loginRepository: AuthorizedRequester,
    @JvmField
    val preferences: AppPreferences,
) {
    /**
     * The sign-in state LoginStatusLoader publishes: signed in to the car share, and signed in to
     * the d-market (whose points the header shows). The home layout (HomeFragmentHandler kind 28)
     * and the drawer follow it.
     */
    @JvmField
    val pairLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    /** An API error of the member loaders, for the activity's error dialog. */
    @JvmField
    val apiError = MutableLiveData<ErrorType>()

    /** A toast the login status asks for. */
    @JvmField
    val toast = MutableLiveData<ToastType>()

    /** The member's available d-points as the header shows them. */
    @JvmField
    val dPoint = MutableLiveData<String>()

    /** The member's d-account id, the drawer's title. */
    @JvmField
    val dAccountId = MutableLiveData<String>()

    /**
     * The device's model, which the examination status observer (HomeFragmentHandler kind 27)
     * looks up in [MODELS] before it opens the home tutorial.
     */
    val modelName: String? = Build.MODEL

    /**
     * The member's examination status the home screen shows (HomeFragmentHandler kind 27): the
     * status the home information names, none without member info, and none for an OK status the
     * member has acknowledged (examinationOkLaunch, set by the OK button's ResetStateCoroutine).
     */
    @JvmField
    val examinationStatus = MutableLiveData<ExaminationStatus?>()

    /**
     * Safe to call from any thread in the sense that the result is posted, not set, so it reaches
     * observers on the main thread.
     */
    fun updateExamination(userExaminationStatus: String?, imageMatchJudgmentExaminationNgFlag: Boolean?) {
        // Matches the string against the enum constant names exactly, case included; null or a
        // name with no constant gives null, so the screen shows no status.
        val status = ExaminationStatus.values().firstOrNull { it.name == userExaminationStatus }
        val acknowledged = preferences.examinationOkLaunch.getValue(preferences, AppPreferences.propertyDelegates[26])
        // Only an acknowledged OK is hidden: OK with the flag false posts OK, OK with it true
        // posts null, and any other status posts as it is whatever the flag says. Several posts
        // before the main thread runs deliver only the last.
        examinationStatus.postValue(if (status == ExaminationStatus.OK && acknowledged) null else status)
    }

    companion object {
        /**
         * The device models the home tutorial is kept from. No file lists any (the app's own list
         * is among its hidden strings), so the tutorial opens on every device.
         */
        @JvmField
        val MODELS: List<String?> = emptyList()
    }
}

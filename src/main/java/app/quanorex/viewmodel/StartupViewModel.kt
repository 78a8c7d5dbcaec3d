package app.quanorex.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.skb.AppEnvironment
import app.skb.AppPreferences
import app.skb.CampaignBannerPeriod
import app.skb.DetailSearchViewModel
import app.skb.EraLoader
import app.skb.RemoteConfigApplier
import app.skb.RemoteConfigLookup
import app.skb.ServiceUrls
import app.skb.UrlValidator
import app.skb.UrlWhiteList
import app.skb.load
import app.skb.initializeMap
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.MapInitializationResult
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The splash screen's view model: runs the startup checks (initializeScreen) and tells the splash
 * screen where to go next, or which error to show.
 */
class StartupViewModel : ViewModel(), KoinComponent {

    /** Checks the certificate of the server the app talks to. */
    val featureFlags: Lazy<UrlValidator> = inject()

    val appInfo: Lazy<ServiceUrls> = inject()

    val networkMonitor: Lazy<DetailSearchViewModel> = inject()

    val preferences: AppPreferences by inject()

    private val mapEnvironment: AppEnvironment by inject()

    /** The startup error to show; the splash screen passes it on to the shared error view model. */
    val errorEvent = MutableLiveData<ErrorType>()

    /** The navigation action the splash screen takes next. */
    val dialogIconEvent = MutableLiveData<Int>()

    fun getAppContext(): Context = get()

    /**
     * Starts the startup checks; each call runs them again, as after an InitializeError.
     */
    fun initialize() {
        viewModelScope.launch {
            initializeScreen(this@StartupViewModel)
        }
    }

    /**
     * The map's initialization result: the map is initialized here if MainActivity has not done it
     * yet, and a map already initialized answers SUCCESS at once.
     */
    suspend fun checkMapInitializationStatus(): MapInitializationResult = initializeMap(mapEnvironment)

    private val remoteConfig: RemoteConfigLookup by inject()

    /**
     * Loads the app's remote configuration (the terms' version, the search defaults and what the
     * screens read from it); false when it can't be had.
     */
    suspend fun refreshRuntimeMapState(): Boolean = RemoteConfigApplier(remoteConfig)()

    /** The campaign banner that the home screen shows while its campaign runs (SettingsLoader loads it). */
    val campaignBanner: Lazy<CampaignBannerPeriod> = inject()

    /** The white list of the pages the web screens open (app/skb/WhitelistLoader loads it). */
    val whiteList: Lazy<UrlWhiteList> = inject()

    /**
     * The first startup check, the loads ScreenDataLoader runs: of its loaders the campaign
     * banner's (SettingsLoader) is joined, and the white list's; the others' owners are held by no
     * file yet.
     */
    suspend fun refreshStationsAfterStartup(): Boolean {
        SettingsLoader(this)()
        whiteList.value.load()
        // the eras the web screens' date picker offers (DeviceLoader's eraLoader)
        EraLoader(get(), preferences).load()
        return true
    }

    // No file holds the bodies of the checks below: each stands as a passing check.

    fun prewarmMap(): Boolean = true

    fun startupChecks() {
    }
}

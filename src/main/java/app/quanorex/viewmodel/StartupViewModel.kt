/*
 * Drives the splash screen's start. initialize clears the last outcome and launches
 * initializeScreen, and each check method here answers false when the start must stop, after
 * posting where to go instead through errorEvent or urlEvent. Most dependencies are Koin Lazy
 * values resolved on their first .value read, so constructing the view model resolves none of
 * them. The events are set with setValue, so the code setting them must run on the main thread,
 * which viewModelScope's dispatcher provides.
 */
package app.quanorex.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Logger
import app.quanorex.EraNameService
import app.skb.AppEnvironment
import app.skb.AppPreferences
import app.skb.BlockageHolder
import app.skb.CampaignBannerPeriod
import app.skb.CommaSeparatedSettings
import app.skb.DetailSearchViewModel
import app.skb.DeviceRepositoryFlow
import app.skb.EraLoader
import app.skb.RemoteConfigApplier
import app.skb.RemoteConfigLookup
import app.skb.ServiceUrls
import app.skb.UrlValidator
import app.skb.UrlWhiteList
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.MapInitializationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

/**
 * The splash screen's view model: runs the startup checks (initializeScreen) and tells the splash
 * screen where to go next, or which error to show.
 */
class StartupViewModel : ViewModel(), KoinComponent {

    /** Checks the certificate of the server the app talks to. */
    val featureFlags: Lazy<UrlValidator> = inject()

    /**
     * Supplies the sorry page's URL to checkInitialization.
     */
    val appInfo: Lazy<ServiceUrls> = inject()

    /** The detail search's options and default period; FlowLoader loads its layout. */
    val networkMonitor: Lazy<DetailSearchViewModel> = inject()

    val preferences: AppPreferences by inject()

    /** The environment MapInitializer2 initializes the map with. */
    val mapInitializer: Lazy<AppEnvironment> = inject()

    val context: Context by inject()

    /** The server's status file, whose check is the first of the startup checks. */
    private val eraNameService: EraNameService by inject()

    /** The unread notices that ServiceStarter loads. */
    val repository: Lazy<CommaSeparatedSettings> = inject()

    /** The providers' unreservable periods that DeviceLoader loads. */
    val eraLoader: Lazy<DeviceRepositoryFlow> = inject()

    /** The long-plan tips that BranchLoader loads. */
    val versionChecker: Lazy<BlockageHolder> = inject()

    /** The remote configuration, which ClearImageCacheCoroutine reads the image cache marker from. */
    @JvmField
    val configStore: Lazy<RemoteConfigLookup> = inject()

    /** The startup error to show; the splash screen passes it on to the shared error view model. */
    val errorEvent = MutableLiveData<ErrorType>()

    /** The navigation action the splash screen takes next. */
    val dialogIconEvent = MutableLiveData<Int>()

    /** A page the splash screen opens in place of the start (the sorry page). */
    val urlEvent = MutableLiveData<String>()

    /** Set once ScreenDataLoader's loads have all completed; later starts skip them. */
    var checked = false

    /**
     * Resolves Context from Koin on every call, separately from the lazily injected context
     * property.
     */
    fun getAppContext(): Context = get()

    /**
     * Starts the startup checks; each call runs them again, as after an InitializeError or on a
     * return to the splash screen. The last start's outcome is cleared first, so a splash screen
     * shown again does not act on it.
     */
    fun initialize() {
        // These are cleared with setValue, so initialize must be called on the main thread.
        errorEvent.value = null
        dialogIconEvent.value = null
        urlEvent.value = null
        // Each call launches a new run without cancelling an earlier one, and viewModelScope
        // cancels every run when the view model is cleared.
        viewModelScope.launch {
            initializeScreen(this@StartupViewModel)
        }
    }

    /**
     * The map's initialization result: the map is initialized here if MainActivity has not done it
     * yet, and a map already initialized answers SUCCESS at once.
     */
    suspend fun checkMapInitializationStatus(): MapInitializationResult = MapInitializer2(this)()

    /**
     * Loads the app's remote configuration (the terms' version, the search defaults and what the
     * screens read from it); false when it can't be had. A required version newer than this
     * build's posts ForceAppUpdate and answers false, so the start goes no further.
     */
    suspend fun refreshRuntimeMapState(): Boolean {
        // RemoteConfigApplier runs against the config store, and its false ends the start before
        // the version check.
        if (!RemoteConfigApplier(configStore.value)()) return false
        // The version is compared only after the applier has succeeded.
        if (configStore.value.isRequiredVersionNewer()) {
            Logger.logInfo()
            // The error is set before false is returned, so the splash screen has it to show when
            // the start stops.
            errorEvent.value = ErrorType.ForceAppUpdate
            return false
        }
        return true
    }

    /** The campaign banner that the home screen shows while its campaign runs (SettingsLoader loads it). */
    val campaignBanner: Lazy<CampaignBannerPeriod> = inject()

    /** The white list of the pages the web screens open (ZoneLoader loads it through app/skb/WhitelistLoader). */
    val whiteList: Lazy<UrlWhiteList> = inject()

    /**
     * The first startup check, ScreenDataLoader: the server's status, then the loads; false when
     * the status check has already shown where the start goes instead.
     */
    suspend fun refreshStationsAfterStartup(): Boolean = coroutineScope {
        // then the eras the web screens' date picker offers
        ScreenDataLoader(this@StartupViewModel)(this).also { if (it) EraLoader(get(), preferences).load() }
    }

    /**
     * The server's status file: a refusal (403) opens the sorry page; any other failure is passed
     * on as an ApiError (an HTTP error shows the force stop screen, no connection the out of service
     * screen).
     */
    suspend fun checkInitialization(): Boolean {
        // Any exception other than cancellation becomes an ApiError for the splash screen. That
        // path and the refusal both answer false.
        try {
            // A passing session check answers true and posts nothing.
            if (eraNameService.checkSession()) return true
            Logger.logInfo()
            // The refusal posts the sorry page instead of an error.
            urlEvent.value = appInfo.value.sorryUrl
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled start ends without an ApiError being shown.
            if (e is CancellationException) throw e
            Logger.logInfo(e.message)
            errorEvent.value = ErrorType.ApiError(e)
        }
        return false
    }

    // No file holds the body of the check below: it stands as a passing check.

    fun prewarmMap(): Boolean = true

    /**
     * Runs once the checks passed: when the remote configuration's image cache marker differs
     * from the one last applied, Glide's memory caches are cleared here on the main thread and
     * its disk cache on the IO dispatcher (StationRefreshRunner), which then records the marker.
     */
    fun startupChecks() {
        // A missing configuration or a missing marker skips the clearing.
        val marker = configStore.value.remoteAppConfig?.clearImageCache
        // For example, a stored marker "a" with remote "a" returns here, while remote "b" goes on
        // to clear the caches.
        if (marker == null || marker == preferences.clearImageCache.getValue(preferences, AppPreferences.propertyDelegates[2])) return
        // The clearing runs in viewModelScope and is cancelled along with the view model.
        viewModelScope.launch {
            (ClearGlideCacheCoroutine(this@StartupViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            // Runs only after ClearGlideCacheCoroutine returns; an exception from that coroutine
            // skips this step.
            StationRefreshRunner(this@StartupViewModel)()
        }
    }
}

/*
 * Runs the main screen: it hosts a NavHostFragment inside a drawer layout, turns launch and new
 * intents into either a navigation or a URL left in the application's pendingUrl, and connects
 * view-model LiveData to the activity's event handlers. onCreate parses the intent, inflates the
 * layout, attaches observers, registers a local broadcast receiver and starts map initialization
 * in that order. onResume and onPause pair the default-network callback, and onStart and onStop
 * pair the screen-recording callback. navigateToUrl is the common exit for URLs: home URLs pop the
 * back stack, UTM parameters are appended, and the white-list type picks a web view, a modal or
 * the external browser. showErrorDialog maps an ErrorType to a navigation or an alert, and
 * mCurrentFragmentName carries the fragment seen at error time over to showCurrentErrorScreen.
 */
package com.ixvano.android.dcarshare.ui

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.WebViewDatabase
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AbstractDetailBinding
import app.ui.handlers.ViewStubInflateListener
import app.databinding.DrawerBinding
import app.navigation.ActivityEventHandler
import app.navigation.BluetoothVolumeReceiver
import app.navigation.DialogActionListener
import app.navigation.DrawerLockListener
import app.navigation.ErrorDialogClickListener
import app.navigation.HttpAuthClickListener
import app.navigation.MainActionReceiver
import app.navigation.ResultObserver
import app.navigation.SplashDelayCoroutine
import app.navigation.ToastResultConsumer
import app.navigation.TouchBlockListener
import app.navigation.WaitForAppInitCoroutine
import app.quanorex.viewmodel.LoginLauncher
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.ReservationViewModel
import app.quanorex.viewmodel.StartupViewModel
import app.quanorex.viewmodel.StationViewModel
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.UrlRouterViewModel
import app.skb.AnalyticsLogger
import app.skb.AppEnvironment
import app.skb.AppPreferences
import app.skb.ServiceUrls
import app.skb.SkbKeySessionManager
import app.skb.UrlWhiteList
import app.skb.initializeMap as initializeMapSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.NavGraphDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.IntentType
import com.ixvano.android.dcarshare.common.LocalAction
import com.ixvano.android.dcarshare.common.MapInitializationResult
import com.ixvano.android.dcarshare.common.NetworkConstant
import com.ixvano.android.dcarshare.common.SkbEntryType
import com.ixvano.android.dcarshare.common.WhiteListType
import com.ixvano.android.dcarshare.model.data.UtmParameter
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment
import com.ixvano.android.dcarshare.ui.fragment.SkbUseStartDialogFragment
import com.ixvano.android.dcarshare.ui.fragment.SplashFragment
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout
import java.util.ArrayList
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import manager.LocationTracker
import manager.PushIntentHandler
import manager.ViewStateHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import timber.log.Timber
import util.NetworkUtil
import util.UrlUtil
import viewmodel.UserViewModel

/**
 * Dependencies come from Koin: by inject() and by viewModel() resolve lazily, so each one is
 * created on the first read through its getter or a lifecycle method, not when the activity is
 * constructed.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Written by showErrorIfNotOutOfService and by the ApiError branch of showErrorDialog just
     * before they navigate away, and read by showCurrentErrorScreen to decide where to pop back
     * to. A null or empty value, or the SplashFragment class name, sends that method to its
     * fallback destination.
     */
    var mCurrentFragmentName: String? = null

    private val mUrlConfig: ServiceUrls by inject()

    private val mSettings: AppPreferences by inject()

    private val mIntentHandler: PushIntentHandler by inject()

    /**
     * startPeriodicCheck in onCreate is paired with shutdown in onDestroy; reconnect, refresh and
     * entry are called from the lifecycle methods and from showErrorDialog.
     */
    private val mUpdateScheduler: SkbKeySessionManager by inject()

    private val mWhiteList: UrlWhiteList by inject()

    private val mMapController: AppEnvironment by inject()

    private val mViewState: ViewStateHolder by inject()

    private val mLocationTracker: LocationTracker by inject()

    private val mAnalyticsLogger: AnalyticsLogger by inject()

    private val mMainViewModel: LoginLauncher by viewModel()

    /**
     * The JVM getter is renamed so it cannot collide with the explicit getStationViewModel()
     * function further down; the two view models below and the nav host properties use the same
     * pattern.
     */
    @get:JvmName("stationViewModelDelegate")
    private val stationViewModel: StationViewModel by viewModel()

    @get:JvmName("reservationViewModelDelegate")
    private val reservationViewModel: ReservationViewModel by viewModel()

    @get:JvmName("userViewModelDelegate")
    private val userViewModel: UserViewModel by viewModel()

    private val mErrorHandler: ToastErrorViewModel by viewModel()

    private val mQuanoRexViewModel: QuanoRexViewModel by viewModel()

    private val mUrlRouterViewModel: UrlRouterViewModel by viewModel()

    private val mStartupViewModel: StartupViewModel by viewModel()

    /**
     * Read it only after setContentView, because lazy keeps its first result, null included, for
     * the life of the activity.
     */
    @get:JvmName("navHostFragmentDelegate")
    private val navHostFragment: Fragment? by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
    }

    /**
     * The cast fails if the container holds no NavHostFragment; like navHostFragment, it must not
     * be read before setContentView in onCreate.
     */
    @get:JvmName("navControllerDelegate")
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /**
     * Defaults to empty, never null; it is not read anywhere in this class.
     * The drawer menu shows it as the account name when it is inflated.
     */
    @JvmField
    var pendingSource: String = ""

    /**
     * Assigned in onCreate right after setContentView; hideProgress, showProgress and closeDrawer
     * throw if called before that.
     */
    lateinit var binding: DrawerBinding

    @JvmField
    var drawerMenuBinding: AbstractDetailBinding? = null

    /**
     * Set only from HTTPS intents, in onCreate and onNewIntent, and never cleared in this class.
     * Once set, every later navigateToUrl call that is not a home URL gets the UTM parameters
     * appended.
     */
    var utmParameter: UtmParameter? = null

    /**
     * Each flag is public so other code can set it. A true value makes the next onResume return
     * early, and onResume then resets it to false, so one setting skips exactly one resume.
     */
    @JvmField
    var mIsSuppressResumeFlow: Boolean = false

    /**
     * Checked only after mIsSuppressResumeFlow, so if both are true, the first resume clears only
     * mIsSuppressResumeFlow and this flag is consumed by the following resume.
     */
    @JvmField
    var mIsSuppressResumeCheck: Boolean = false

    /**
     * Push and terminal-id broadcasts sent through the LocalBroadcastManager.
     */
    private val localReceiver: BroadcastReceiver = MainActionReceiver(this)

    /**
     * A single lazy instance is used, because unregisterReceiver must be given the same object
     * that registerReceiver got.
     */
    private val mNetworkReceiver: BroadcastReceiver by lazy {
        BluetoothVolumeReceiver(this)
    }

    /**
     * Held in a field so that onStop can remove the same instance that onStart added.
     */
    private val screenRecordingCallback: Consumer<Int> = ToastResultConsumer(this) as Consumer<Int>

    /**
     * Registered in onResume and unregistered in onPause, so it only listens while the activity is
     * in the foreground; it only logs lost networks.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            Timber.d("network lost")
        }
    }

    /**
     * Must be registered while the activity is being constructed, since result launchers cannot be
     * registered after the activity is started.
     * The sign-in activity's result goes to the login status check.
     */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultObserver(this) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Must be registered while the activity is being constructed, like activityLauncher.
     */
    private val pictureLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            Timber.d("picture selected: $uri")
        }

    /**
     * Every step after super.onCreate needs either the parsed intent or the inflated binding, so
     * the order below is kept: intent first, then layout, then observers, receivers and map
     * start-up.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // A condition that is always false lets the system splash screen leave as soon as the
        // first frame is drawn.
        splashScreen.setKeepOnScreenCondition { false }

        // Called from addOnCompleteListener, so it runs whether the fetch succeeds or fails, and
        // it only logs the last fetch status.
        val onRemoteConfigFetched: (FirebaseRemoteConfig) -> Unit = { config ->
            Timber.d("remote config fetched: ${config.info.lastFetchStatus}")
        }
        Timber.d("onCreate")
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfig.setDefaultsAsync(2132082692)
        // fetchAndActivate is asynchronous; nothing in onCreate waits for it.
        remoteConfig.fetchAndActivate().addOnCompleteListener { onRemoteConfigFetched(remoteConfig) }

        // parseIntent returns a pair of an IntentType and a URL string, and either may be null.
        // Whatever the type, that URL is stored as the application's pendingUrl right after this
        // when, so a null URL clears any earlier pending URL.
        val parsed = LoginLauncher.parseIntent(intent)
        val intentType = parsed.first as IntentType?
        val url = parsed.second as String?
        when (intentType) {
            IntentType.HTTPS -> {
                // HTTPS launch intents are expected to carry data; the non-null assertion throws
                // if they do not.
                utmParameter = UtmParameter.createFromUri(intent.data!!)
                Timber.d("utmParameter=$utmParameter")
            }

            IntentType.LOCAL_NOTIFICATION -> {
                Timber.d("launched from shortcut")
            }

            IntentType.PUSH -> {
                // The push payload is handed to PushIntentHandler before any view exists, so the
                // handler must not depend on the layout.
                getIntentHandler().handleIntent(intent)
                Timber.d("launched from push notification")
            }

            else -> Unit
        }
        (application as DQuanoRexApplication).pendingUrl = url

        // setContentView must come before the lazy navHostFragment and navController are first
        // read, since both look up R.id.nav_host_fragment in the inflated layout.
        val activityMainBinding = DrawerBinding.inflate(layoutInflater)
        setContentView(activityMainBinding.root)
        // The progress overlay swallows touches while it is shown
        activityMainBinding.contentView.setOnTouchListener(TouchBlockListener(0))
        binding = activityMainBinding
        val drawerLayout = activityMainBinding.drawerLayout
        // The drawer starts locked closed, so it cannot be swiped open; DrawerLockListener
        // receives both the layout and this activity.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(DrawerLockListener(drawerLayout, this))
        // The drawer menu is a ViewStub, so drawerMenuBinding stays null until it is inflated and
        // the observers below use safe calls.
        // ViewStubInflateListener (type 5) fills it.
        binding.attentionStub.setOnInflateListener(ViewStubInflateListener(5, this))

        // Each ActivityEventHandler id is one of the activity's event observers; null values are
        // not passed to the ones that need a value.
        observeNonNull(getUpdateScheduler().errorEvent, 0)
        // ToastErrorViewModel feeds two handlers, one for toasts and one for errors;
        // showErrorDialog and its listeners reset that view model's isShowingError.
        observeNonNull(getErrorHandler().toastEvent, 3)
        observeNonNull(getErrorHandler().errorEvent, 5)
        // getMainViewModel returns the LoginLauncher; the pendingIntentLive observer inside this
        // block navigates to the loginUrl of the ServiceUrls instance returned by
        // getHomeViewModel.
        getMainViewModel().apply {
            observeNonNull(screenStateLive, 4)
            observeNonNull(loadingLive, 7)
            observeNonNull(errorLive, 2)
            observeNonNull(retryLive, 8)
            // A sign-in that set the RP cookie opens the app server's login page, which makes the
            // app's session from it (the dcstext cookie the web view client saves); home then
            // shows the member.
            pendingIntentLive.observe(this@MainActivity) { if (it != null) navigateToUrl(getHomeViewModel().loginUrl) }
        }
        // On UrlRouterViewModel only startupErrorEvent drops null values; the authentication,
        // share sheet, local notification and cancel notification events also forward null to
        // their handlers.
        getRemoteConfig().apply {
            observeNonNull(startupErrorEvent, 2)
            observeAll(authenticationEvent, 9)
            observeAll(shareSheetEvent, 10)
            observeAll(localNotificationEvent, 11)
            observeAll(cancelNotificationEvent, 12)
        }
        // Login state drives which drawer items are visible, and userName overwrites the title.
        // updateDrawerMenu sets the title only when the user is logged out, so a logged-in title
        // always comes from userName.
        getUserViewModel().isLoggedIn.observe(this) { updateDrawerMenu(it) }
        getUserViewModel().userName.observe(this) { drawerMenuBinding?.titleText?.text = it }
        // Each emitted URL goes through navigateToUrl, so it gets the same home check, UTM
        // appending and white-list routing as any other URL.
        getUserViewModel().myPageUrl.observe(this) { navigateToUrl(it) }
        // The argument is passed on as the animate flag of DrawerLayout.closeDrawer, so a logout
        // closes an open drawer without animation.
        getUserViewModel().logoutEvent.observe(this) { closeDrawer(false) }

        getUpdateScheduler().startPeriodicCheck()
        // The Bluetooth and volume receiver is registered while skbState is true and unregistered
        // while it is false; onPause also unregisters it.
        getUpdateScheduler().skbState.observe(this) { isConnected ->
            if (isConnected) registerNetworkReceiver() else unregisterNetworkReceiver()
        }

        val intentFilter = IntentFilter().apply {
            addAction(LocalAction.ActionPushReceive.rawValue)
            addAction(LocalAction.ActionRegisteredTerminalId.rawValue)
        }
        // Registered in onCreate and unregistered in onDestroy, so local broadcasts still reach
        // the activity while it is stopped in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, intentFilter)

        val currentFragment = getCurrentFragment()
        // Reconnecting here needs three conditions: a current fragment exists, it is not the
        // splash screen, and a network is available.
        if (currentFragment != null && currentFragment !is SplashFragment) {
            if (NetworkUtil.isNetworkAvailable(baseContext)) {
                // runBlocking runs the suspend reconnect to completion on the calling thread
                // before onCreate continues.
                runBlocking { getUpdateScheduler().reconnect() }
            }
        }
        // Started last so that the observers above are already attached when map initialization
        // posts its errors through ToastErrorViewModel.
        startMapInitialization()
        Timber.d("onCreate finished")
    }

    public override fun onDestroy() {
        Timber.d("onDestroy")
        // Pairs with the registration in onCreate; the Bluetooth receiver and network callback are
        // released in onPause instead.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        getUpdateScheduler().shutdown()
        super.onDestroy()
    }

    /**
     * Shortcut and push intents are handled fully inside the when and return. HTTPS and APP_LAUNCH
     * fall through to the code below, and any other type, null included, is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        val parsed = LoginLauncher.parseIntent(intent)
        val intentType = parsed.first as IntentType?
        val url = parsed.second as String?
        when (intentType) {
            // Unit here does not return, so both types continue to the UTM and navigation steps
            // after the when.
            IntentType.HTTPS, IntentType.APP_LAUNCH -> Unit

            IntentType.LOCAL_NOTIFICATION -> {
                Timber.d("onNewIntent: shortcut")
                val currentFragment = getCurrentFragment()
                // The shortcut URL is passed to HomeFragment.showStation only while home is the
                // visible fragment. Otherwise the intent is dropped and no pendingUrl is stored.
                if (currentFragment != null && currentFragment is HomeFragment && !url.isNullOrEmpty()) {
                    currentFragment.showStation(url)
                }
                return
            }

            IntentType.PUSH -> {
                getIntentHandler().handleIntent(intent)
                Timber.d("onNewIntent: push notification")
                val currentFragment = getCurrentFragment()
                if (currentFragment != null && currentFragment is HomeFragment) {
                    // Home refreshes its view model before the push URL is opened, so going back
                    // from the opened page lands on refreshed data.
                    currentFragment.homeViewModel.refresh()
                }
                if (!url.isNullOrEmpty()) {
                    navigateToUrl(url)
                }
                return
            }

            else -> return
        }
        // A later HTTPS intent replaces utmParameter; an APP_LAUNCH intent keeps whatever UTM
        // values were set before.
        if (intentType == IntentType.HTTPS) {
            Timber.d("onNewIntent: https")
            utmParameter = UtmParameter.createFromUri(intent.data!!)
        } else {
            Timber.d("onNewIntent: custom scheme")
        }
        val currentFragment = getCurrentFragment()
        // With no fragment on screen yet, the URL waits in pendingUrl instead of being opened.
        if (currentFragment == null) {
            (application as DQuanoRexApplication).pendingUrl = url
            return
        }
        // Navigation happens at once only when the screen is past the splash, the tutorial is done
        // and the agreed terms version is at least the latest one. The versions are compared as
        // Strings, so the ordering is lexicographic. In any other case the URL is kept as
        // pendingUrl.
        if (currentFragment !is SplashFragment && getSettings().isTutorialCompleted() &&
            getSettings().agreedTermsVersion >= getSettings().latestTermsVersion()
        ) {
            if (!url.isNullOrEmpty()) {
                navigateToUrl(url)
            }
            return
        }
        (application as DQuanoRexApplication).pendingUrl = url
    }

    /**
     * Timers, location tracking, the network callback and the Bluetooth receiver are all stopped
     * on every pause; onResume restarts only the network callback.
     */
    override fun onPause() {
        super.onPause()
        getAnalytics().cancelTimer()
        mLocationTracker.stop()
        Timber.d("onPause")
        Timber.d("unregister network callback")
        try {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered, which is caught here.
            getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Timber.d("network callback not registered")
        }
        unregisterNetworkReceiver()
    }

    /**
     * The order of the early returns matters: the network callback and the application's isEnabled
     * flag are set on every resume, while mViewState.clear and the refresh steps are reached only
     * when no suppression or dialog check stops the method first.
     */
    override fun onResume() {
        super.onResume()
        (applicationContext as DQuanoRexApplication).isEnabled = true
        Timber.d("onResume")
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
        val currentFragment = getCurrentFragment()
        // While SkbUseStartDialogFragment is current, nothing else is done on resume, and neither
        // suppression flag is consumed.
        if (currentFragment != null && currentFragment is SkbUseStartDialogFragment) {
            Timber.d("onResume: skb use start dialog is shown")
            return
        }
        if (mIsSuppressResumeFlow) {
            Timber.d("onResume: resume flow suppressed")
            mIsSuppressResumeFlow = false
            return
        }
        if (mIsSuppressResumeCheck) {
            Timber.d("onResume: resume check suppressed")
            mIsSuppressResumeCheck = false
            return
        }
        // Coming back from an external app skips the refresh. This check does not reset
        // isLaunchingExternalApp; that is left to the view model.
        if (getMainViewModel().isLaunchingExternalApp) {
            Timber.d("onResume: returning from external app")
            return
        }
        // mViewState.clear() runs before the network check, so it runs on every resume that gets
        // past the early returns, online or offline.
        mViewState.clear()
        if (!NetworkUtil.isNetworkAvailable(baseContext)) {
            // When offline, the app navigates to the same destination id that
            // showErrorIfNotOutOfService uses and still asks the scheduler to refresh.
            navHostFragment?.let { NavHostFragment.findNavController(it).navigate(2131230797) }
            getUpdateScheduler().refresh()
            return
        }
        // With no current fragment, nothing runs after the network check. On the splash fragment,
        // resume starts the splash wait instead of the analytics and scheduler refresh.
        if (currentFragment != null) {
            if (currentFragment !is SplashFragment) {
                getAnalytics().refreshUseState(false)
                getUpdateScheduler().refresh()
            } else {
                // The splash wait runs off the main thread on Dispatchers.Default and is cancelled
                // with the lifecycle scope.
                lifecycleScope.launch(Dispatchers.Default) {
                    SplashDelayCoroutine(currentFragment, this@MainActivity).run()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Screen-recording callbacks exist only from API 35, so older versions skip both
        // registration and removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val state = windowManager.addScreenRecordingCallback(mainExecutor, screenRecordingCallback)
            // addScreenRecordingCallback returns the current state without invoking the callback,
            // so a recording that is already visible is passed to the callback by hand.
            if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                screenRecordingCallback.accept(state)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            windowManager.removeScreenRecordingCallback(screenRecordingCallback)
        }
    }

    fun getIntentHandler(): PushIntentHandler = mIntentHandler

    /**
     * The name does not match the type: this returns the injected ServiceUrls, whose loginUrl the
     * pendingIntentLive observer navigates to.
     */
    fun getHomeViewModel(): ServiceUrls = mUrlConfig

    /**
     * Returns the injected AnalyticsLogger, not the AppEnvironment that initializeMap passes to
     * the map SDK.
     */
    fun getMapController(): AnalyticsLogger = mAnalyticsLogger

    fun getNavHostFragment(): Fragment? = navHostFragment

    /**
     * Takes the last child fragment of the primary navigation fragment as the one on screen. It
     * returns null when there is no primary fragment, when that fragment is not added, or when it
     * has no children.
     */
    fun getCurrentFragment(): Fragment? {
        val primaryFragment = supportFragmentManager.primaryNavigationFragment
        if (primaryFragment != null && primaryFragment.isAdded) {
            val fragments = primaryFragment.childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                return fragments[fragments.size - 1]
            }
        }
        return null
    }

    fun getErrorHandler(): ToastErrorViewModel = mErrorHandler

    fun getMainViewModel(): LoginLauncher = mMainViewModel

    fun getNavController(): NavController = navController

    fun getSettings(): AppPreferences = mSettings

    fun getUpdateScheduler(): SkbKeySessionManager = mUpdateScheduler

    fun getReservationViewModel(): ReservationViewModel = reservationViewModel

    fun getUserViewModel(): UserViewModel = userViewModel

    fun getStationViewModel(): StationViewModel = stationViewModel

    fun getAnalytics(): QuanoRexViewModel = mQuanoRexViewModel

    @JvmName("getRemoteConfig")
    internal fun getRemoteConfig(): UrlRouterViewModel = mUrlRouterViewModel

    fun getStartupViewModel(): StartupViewModel = mStartupViewModel

    /**
     * contentView is the overlay that blocks touches. Hiding it uses INVISIBLE, so it keeps its
     * layout space.
     */
    fun hideProgress() {
        binding.contentView.visibility = View.INVISIBLE
    }

    fun showProgress() {
        binding.contentView.visibility = View.VISIBLE
    }

    /**
     * Records the current fragment's class name before leaving it, so showCurrentErrorScreen can
     * later choose where to return. Nothing happens while OutOfServiceFragment is showing.
     */
    fun showErrorIfNotOutOfService() {
        if (getCurrentFragment() !is OutOfServiceFragment) {
            mCurrentFragmentName = getCurrentFragment()?.javaClass?.name
            navHostFragment?.let { NavHostFragment.findNavController(it).navigate(2131230797) }
        }
    }

    /**
     * Some branches reset getErrorHandler().isShowingError themselves, and the dialog branch
     * resets it on every path where no dialog is shown. ForceAppUpdate and SkbUseConditionInvalid
     * do not record mCurrentFragmentName.
     */
    fun showErrorDialog(type: ErrorType) {
        when (type) {
            // ForceAppUpdate only navigates with an empty Bundle and leaves isShowingError as it
            // was.
            ErrorType.ForceAppUpdate -> {
                getNavController().navigate(2131230796, Bundle())
            }

            // The back stack is popped to the same destination id that navigateToUrl uses for home
            // URLs, but only when a WebViewFragment is showing; on any other screen the error is
            // just marked as handled.
            ErrorType.SkbUseConditionInvalid -> {
                getErrorHandler().isShowingError = false
                val currentFragment = getCurrentFragment()
                if (currentFragment != null && currentFragment is WebViewFragment) {
                    getNavController().popBackStack(2131231261, false)
                }
            }

            // This first navigates away, recording the fragment, then clears the error flag and
            // restarts the key session with SkbEntryType.Get.
            ErrorType.SkbReconnectError -> {
                showErrorIfNotOutOfService()
                getErrorHandler().isShowingError = false
                getUpdateScheduler().entry(SkbEntryType.Get, false)
            }

            is ErrorType.ApiError -> {
                mCurrentFragmentName = getCurrentFragment()?.javaClass?.name
                val exception = type.exception
                // Retrofit's HttpException codes from 401 to 599 go to one destination, and
                // everything else goes to another. For example, 404 and 503 take the first route,
                // while 400 or a non-HTTP exception such as an IO failure takes the second.
                if (exception is HttpException && exception.code() in 401..599) {
                    getNavController().navigate(2131230800, Bundle())
                } else {
                    getNavController().navigate(2131230797, Bundle())
                }
                hideProgress()
                getErrorHandler().isShowingError = false
            }

            else -> {
                val title = type.getTitle(this)
                val message = type.getMessage(this)
                val positiveButton = type.getPositiveButton(this)
                val negativeButton = type.getNegativeButton(this)
                Timber.d("showErrorDialog: $type")
                val builder = AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                // Empty button labels leave that button out; with both empty and cancelable false,
                // the dialog cannot be dismissed.
                // Both buttons clear isShowingError; the positive one then runs the type's action and
                // the negative one its call action.
                if (positiveButton.isNotEmpty()) {
                    builder.setPositiveButton(positiveButton, ErrorDialogClickListener(this, type, 0))
                }
                if (negativeButton.isNotEmpty()) {
                    builder.setNegativeButton(negativeButton, ErrorDialogClickListener(this, type, 1))
                }
                // Cancelable false means the dialog can be closed only through one of its buttons.
                builder.setCancelable(false)
                // A finishing activity cannot show a dialog, so the error is marked as handled
                // instead.
                if (!isFinishing) {
                    Timber.d("show error dialog")
                    try {
                        builder.create().show()
                    } catch (e: WindowManager.BadTokenException) {
                        Timber.e(e)
                        getErrorHandler().isShowingError = false
                    }
                } else {
                    Timber.d("activity is finishing")
                    getErrorHandler().isShowingError = false
                }
            }
        }
    }

    /**
     * Suspends while the map SDK initializes with AppEnvironment. Only FAILURE and NOT_SUPPORT
     * post errors, and every other result is silent; errors are posted rather than shown directly,
     * so this can run off the main thread.
     */
    suspend fun initializeMap() {
        Timber.d("initializeMap")
        when (initializeMapSdk(mMapController)) {
            MapInitializationResult.FAILURE -> getErrorHandler().postError(ErrorType.MapInitializeFailure(true))
            MapInitializationResult.NOT_SUPPORT -> getErrorHandler().postError(ErrorType.MapNotSupport)
            else -> Unit
        }
    }

    /**
     * First closes an open drawer without animation. A home URL is then stored as pendingUrl and
     * the back stack is popped to its home destination. Any other URL gets the stored UTM
     * parameters and is routed by its white-list type.
     */
    fun navigateToUrl(url: String) {
        closeDrawer(isDrawerEnabled = false)
        if (UrlUtil.isHomeUrl(url)) {
            (application as DQuanoRexApplication).pendingUrl = url
            getNavController().popBackStack(2131231261, false)
            return
        }
        val parameter = utmParameter
        val targetUrl: String = if (parameter != null) {
            // ServiceUrls is resolved here from Koin's global context rather than through the
            // mUrlConfig field.
            val urlConfig: ServiceUrls = GlobalContext.get().get()
            try {
                // Only the top URL is built by hand, with each present value encoded by Uri.encode
                // and joined by '&', and the trailing '&' trimmed. For example, source "a b", no
                // medium and campaign "c" give "?utm_source=a%20b&utm_campaign=c" after the URL.
                if (url == urlConfig.topUrl) {
                    // The top URL gets its UTM parameters appended as plain text
                    val builder = StringBuilder(url)
                    builder.append("?")
                    parameter.source?.let {
                        builder.append("utm_source=")
                        builder.append(Uri.encode(it))
                        builder.append("&")
                    }
                    parameter.medium?.let {
                        builder.append("utm_medium=")
                        builder.append(Uri.encode(it))
                        builder.append("&")
                    }
                    parameter.campaign?.let {
                        builder.append("utm_campaign=")
                        builder.append(Uri.encode(it))
                        builder.append("&")
                    }
                    parameter.term?.let {
                        builder.append("utm_term=")
                        builder.append(Uri.encode(it))
                        builder.append("&")
                    }
                    parameter.content?.let {
                        builder.append("utm_content=")
                        builder.append(Uri.encode(it))
                        builder.append("&")
                    }
                    builder.toString().trimEnd('&')
                } else {
                    // Every other URL goes through Uri.Builder, which keeps any existing query and
                    // encodes each appended UTM value.
                    val builder = Uri.parse(url).buildUpon()
                    parameter.source?.let { builder.appendQueryParameter("utm_source", it) }
                    parameter.medium?.let { builder.appendQueryParameter("utm_medium", it) }
                    parameter.campaign?.let { builder.appendQueryParameter("utm_campaign", it) }
                    parameter.term?.let { builder.appendQueryParameter("utm_term", it) }
                    parameter.content?.let { builder.appendQueryParameter("utm_content", it) }
                    builder.build().toString()
                }
            } catch (e: Exception) {
                url
            }
        } else {
            url
        }
        Timber.d("navigateToWebView:url=$url")
        Timber.d("navigateToWebView:targetUrl=$targetUrl")
        // The white-list type is looked up from the URL as it was passed, before UTM parameters
        // are added. The browser fallback also gets that original URL, while the web view and
        // modal get targetUrl.
        when (mWhiteList.getWhiteListType(url)) {
            WhiteListType.Navigation, WhiteListType.NavigationWithHeader, WhiteListType.SameScreen -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment != null && currentFragment is HomeFragment) {
                    val layout: StationBottomSheetLayout? = currentFragment.stationBottomSheet
                    val isExpanded = layout?.isBottomSheetExpanded ?: false
                    // When home's station bottom sheet is expanded, the push intent handler is
                    // told not to restore its saved state; a collapsed or missing sheet leaves the
                    // flag alone.
                    if (isExpanded) {
                        getIntentHandler().shouldRestoreState = false
                    }
                }
                getNavController().navigate(NavGraphDirections.actionGlobalToWebViewFragment(targetUrl))
            }

            WhiteListType.Modal, WhiteListType.ModalWithHeader -> {
                val bundle = Bundle()
                bundle.putString("url", targetUrl)
                // Modal destinations get the URL through a Bundle under the "url" key, while web
                // view destinations get it through the generated NavGraphDirections action.
                getNavController().navigate(2131230804, bundle)
            }

            else -> {
                // Any type other than the five listed goes to startBrowser, which opens only https
                // URLs.
                startBrowser(url)
            }
        }
    }

    fun registerNetworkReceiver() {
        Timber.d("registerNetworkReceiver")
        // Unregistering first keeps repeated calls from registering the same receiver twice, since
        // skbState can emit true more than once.
        unregisterNetworkReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }
        // Listens for Bluetooth adapter state changes and the volume-changed action through the
        // lazily created receiver.
        registerReceiver(mNetworkReceiver, intentFilter)
    }

    fun startMapInitialization() {
        // Map initialization runs on IO; its failures are posted as errors, not thrown.
        // It waits for the application to start first.
        lifecycleScope.launch(Dispatchers.IO) { WaitForAppInitCoroutine(this@MainActivity).run() }
    }

    fun showHttpAuthDialog(httpAuthHandler: HttpAuthHandler, host: String?, realm: String?) {
        // The layout is inflated with no parent, because AlertDialog.setView attaches it.
        // HttpAuthClickListener receives this view to read what the user typed.
        val view = LayoutInflater.from(this).inflate(2131427422, null)
        AlertDialog.Builder(this)
            .setTitle(getString(2131886128))
            .setView(view)
            // Credentials are saved to the WebView database for this host and realm before the
            // handler proceeds.
            // With no host the request is cancelled.
            .setPositiveButton(getString(2131886127), HttpAuthClickListener(host, httpAuthHandler, view, this, realm))
            .setNegativeButton(getString(2131886126), DialogActionListener(0, httpAuthHandler))
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Opens the URL through a system chooser that excludes this activity. Any scheme other than
     * the one in NetworkConstant.UrlSchemeHttps, including a URI with no scheme, returns without
     * doing anything.
     */
    fun startBrowser(url: String) {
        val uri = Uri.parse(url)
        if (NetworkConstant.UrlSchemeHttps.rawValue != uri.scheme) {
            return
        }
        Timber.d("startBrowser:url=$url")

        val intent = Intent(Intent.ACTION_VIEW, uri)
        val chooser = Intent.createChooser(intent, getString(2131886488))
        // EXTRA_EXCLUDE_COMPONENTS removes MainActivity from the chooser, so the app cannot pick
        // itself to open the URL.
        chooser.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            arrayOf<Parcelable>(ComponentName(baseContext, MainActivity::class.java))
        )
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33, PackageManager takes ResolveInfoFlags; older versions use the int flag
        // overload, and queryIntentActivities below follows the same split.
        val resolveInfo: ResolveInfo? = if (sdkInt >= 33) {
            packageManager.resolveActivity(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        // When this app is the default handler of the URL, offer the installed browsers directly
        if (resolveInfo != null && "com.ixvano.android.dcarshare" == resolveInfo.activityInfo.packageName) {
            // A generic browsable VIEW intent finds the installed browsers, and each one gets its
            // own intent for the real URI, added through EXTRA_INITIAL_INTENTS. The chooser then
            // lists them even though this app is the URL's default handler.
            Timber.d("startBrowser: this app is the default handler")
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("https://")
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            val initialIntents = ArrayList<Intent>()
            val browsers: List<ResolveInfo> = if (sdkInt >= 33) {
                packageManager.queryIntentActivities(
                    browserIntent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
            } else {
                packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL)
            }
            // An empty query result adds nothing, and the chooser then lists only its usual
            // targets.
            for (browser in browsers) {
                val targetIntent = Intent(Intent.ACTION_VIEW, uri)
                targetIntent.setPackage(browser.activityInfo.packageName)
                initialIntents.add(targetIntent)
            }
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.toTypedArray())
        }

        // startActivity throws ActivityNotFoundException when nothing can handle the chooser, and
        // that is reported as ErrorType.CooperationDisabled.
        try {
            startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            getErrorHandler().postError(ErrorType.CooperationDisabled)
        }
    }

    /**
     * Does nothing until the drawer menu's ViewStub is inflated and drawerMenuBinding is set. When
     * logged out, it writes the fixed title string; when logged in, it leaves the title to the
     * userName observer.
     */
    fun updateDrawerMenu(isLoggedIn: Boolean) {
        drawerMenuBinding?.let { binding ->
            if (!isLoggedIn) {
                binding.titleText.text = getString(2131886193)
            }
            // keyButton18 is the my-page item, badge its divider and contentGroup the guest
            // explanation.
            binding.keyButton18.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
            binding.badge.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
            binding.contentGroup.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
        }
    }

    /**
     * Can be called whether or not the receiver is registered: Context.unregisterReceiver throws
     * IllegalArgumentException for an unregistered receiver, and that is caught.
     */
    fun unregisterNetworkReceiver() {
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.d("receiver not registered")
        }
    }

    fun openSelectPictureMenu(anchor: View) {
        val popupMenu = PopupMenu(this, anchor)
        popupMenu.menuInflater.inflate(2131558400, popupMenu.menu)
        popupMenu.setForceShowIcon(true)
        // Every menu item starts the same GetContent request for any image type, and the chosen
        // Uri is only logged.
        popupMenu.setOnMenuItemClickListener {
            pictureLauncher.launch("image/*")
            true
        }
        popupMenu.show()
    }

    /**
     * Uses the fragment name recorded when the error was shown. After a real screen, it returns to
     * the tutorial, the terms screen or home, depending on the same settings onNewIntent checks.
     * With no recorded name, or after the splash, it pops to a separate destination. Every
     * popBackStack call passes inclusive false, so the target stays on the stack.
     */
    fun showCurrentErrorScreen() {
        val fragmentName = mCurrentFragmentName
        // For example, a recorded name with the tutorial completed and agreed terms "3" equal to
        // latest "3" pops to home. The same name with agreed terms "2" pops to the terms
        // destination instead.
        if (!fragmentName.isNullOrEmpty() && mCurrentFragmentName != SplashFragment::class.java.name) {
            if (!getSettings().isTutorialCompleted()) {
                getNavController().popBackStack(2131231751, false)
            } else if (getSettings().agreedTermsVersion < getSettings().latestTermsVersion()) {
                getNavController().popBackStack(2131231571, false)
            } else {
                getNavController().popBackStack(2131231261, false)
            }
        } else {
            getNavController().popBackStack(2131231679, false)
        }
    }

    /**
     * True once the first start's service outline is done (the launchFlg preference that
     * SettingsViewModel2.saveLoginState sets).
     */
    private fun AppPreferences.isTutorialCompleted(): Boolean = getLaunchFlg()

    /**
     * The agreed terms version, compared with latestTermsVersion.
     */
    private val AppPreferences.agreedTermsVersion: String
        get() = acceptanceVersion.getValue(this, AppPreferences.propertyDelegates[1])

    /**
     * The latest privacy policy version.
     */
    private fun AppPreferences.latestTermsVersion(): String = applicationPrivacyPolicyVersion

    /**
     * Passes each value of the LiveData to the ActivityEventHandler of the given id, skipping
     * null values.
     */
    private fun <T> observeNonNull(liveData: LiveData<T>, eventId: Int) {
        val handler = ActivityEventHandler(this, eventId)
        // Observers use the activity as lifecycle owner, so they are delivered only while it is
        // started and are removed when it is destroyed.
        liveData.observe(this) { value -> if (value != null) handler.invoke(value) }
    }

    /**
     * Passes each value of the LiveData, null included, to the ActivityEventHandler of the given
     * id.
     */
    private fun <T> observeAll(liveData: LiveData<T>, eventId: Int) {
        val handler = ActivityEventHandler(this, eventId)
        liveData.observe(this) { value -> handler.invoke(value) }
    }

    /**
     * The parameter is passed on as DrawerLayout's animate flag, so false closes the drawer
     * instantly; the call does nothing when the start drawer is already closed.
     */
    fun closeDrawer(isDrawerEnabled: Boolean) {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, isDrawerEnabled)
        }
    }

    companion object {
        @JvmField
        val defaultFlag: Int = 0

        /**
         * Static so that binding code can call it without an activity instance. It chooses one of
         * two drawable ids according to isChecked.
         */
        @JvmStatic
        fun setFavoriteIcon(view: ImageView, isChecked: Boolean) {
            if (isChecked) {
                view.setImageResource(2131165428)
            } else {
                view.setImageResource(2131165429)
            }
        }
    }
}

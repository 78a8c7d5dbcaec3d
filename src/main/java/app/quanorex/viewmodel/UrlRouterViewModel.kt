/*
 * Decides what happens to each URL a WebView is about to load, and reports the outcome to the
 * screen layer by setting one of many MutableLiveData events. handleUrlLoad splits URLs into
 * ordinary pages, which UrlWhiteList sorts into navigation, modal, same-screen or browser targets,
 * and native-interface calls recognised by WebViewIF, which it dispatches on their query
 * parameters. Replies to the page go out through modalEvent as notification strings built by
 * WebViewIF. The picture picker is a two-step flow: the SelectPicture call stores pickerAppType
 * and pickerElementId, and openSelectPicture and readFileAndNotify read them later. Cookie saving,
 * the unlock-description expiry and the whitelist switch write shared preferences and the injected
 * UrlWhiteList.
 */
package app.quanorex.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.CookieManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quanorex.FileManager
import app.skb.AnalyticsLogger
import app.skb.AppPreferences
import app.skb.AppSession
import app.skb.DetailSearchViewModel
import app.skb.ExaminationDefaults
import app.skb.RegistrationChecker
import app.skb.ResultCode
import app.skb.RemoteConfigLookup
import app.skb.ServiceUrls
import app.skb.SkbKeySessionManager
import app.skb.UrlValidator
import app.skb.UrlWhiteList
import app.util.PermissionUtils
import app.util.WebViewHelper
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ApprovalType
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.LocalNotification
import com.ixvano.android.dcarshare.common.MessageTabType
import com.ixvano.android.dcarshare.common.ModalType
import com.ixvano.android.dcarshare.common.NetworkConstant
import com.ixvano.android.dcarshare.common.PermissionType
import com.ixvano.android.dcarshare.common.SchemeType
import com.ixvano.android.dcarshare.common.ScreenId
import com.ixvano.android.dcarshare.common.ToastType
import com.ixvano.android.dcarshare.common.WebViewIF
import com.ixvano.android.dcarshare.common.WebViewType
import com.ixvano.android.dcarshare.common.WhiteListType
import com.ixvano.android.dcarshare.model.data.AppConfig
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs
import com.ixvano.android.dcarshare.model.data.LectureModalArgs
import com.ixvano.android.dcarshare.model.data.MessageTabInfo
import com.ixvano.android.dcarshare.model.data.ReturnCompletionArgs
import com.ixvano.android.dcarshare.model.data.ReturnConfirmationArgs
import device.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

internal class UrlRouterViewModel : ViewModel(), KoinComponent {
    private val context: Context by inject()
    // Own JVM names for the private getters of these three, which getFileRepository(),
    // getPreferences() and getWhiteListManager() below would clash with.
    @get:JvmName("fileRepositoryDelegate")
    private val fileRepository: FileManager by inject()
    @get:JvmName("preferencesDelegate")
    private val preferences: AppPreferences by inject()
    private val appConfig: AppConfig by inject()
    /**
     * Holds the information and news URLs that getMessageTabInfo matches by prefix.
     */
    val messageTabConfig: ServiceUrls by inject()
    /** The member's sign-in flags; the message tabs show for a member signed in to the car share. */
    val tabBean: ExaminationDefaults by inject()
    @get:JvmName("whiteListManagerDelegate")
    private val whiteListManager: UrlWhiteList by inject()
    private val deviceInfoStore: SkbKeySessionManager by inject()
    val remoteInfoStore: RegistrationChecker by inject()
    private val cookieStore: AnalyticsLogger by inject()
    val reviewHelper: AppSession by inject()
    private val remoteConfigStore: RemoteConfigLookup by inject()
    private val sessionInfoStore: DetailSearchViewModel by inject()
    /**
     * Resolved from Koin only on the first validateSslCert call, not when the view model is built.
     */
    private val sslChecker: UrlValidator by lazy {
        get<UrlValidator>()
    }

    /**
     * Carries the ACTION_VIEW intent together with the URL it opens, so an observer has both.
     */
    val browserEvent = MutableLiveData<Pair<Intent, String>?>(null)
    val fallbackEvent: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    val blankEvent: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    val galleryEvent: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    val appSettingsEvent = MutableLiveData<Intent?>(null)
    val unusedEvent: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    val shareFileNameEvent = MutableLiveData<String?>(null)
    val shareSheetEvent = MutableLiveData<Pair<String?, String>?>(null)

    /**
     * Each event starts as null and is only ever set by the methods below, never cleared here.
     */
    val localNotificationEvent = MutableLiveData<LocalNotification?>(null)
    val cancelNotificationEvent = MutableLiveData<String?>(null)

    val closeWebViewEvent = MutableLiveData<Boolean?>(null)
    val navigationEvent = MutableLiveData<Pair<WebViewType, String>?>(null)

    val missingPermissionEvent = MutableLiveData<Pair<List<String>, Int>?>(null)
    val bluetoothSettingEvent = MutableLiveData<Unit?>(null)

    val unusedEvent2: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    val sslErrorEvent: MutableLiveData<Unit?> = MutableLiveData<Unit?>(null)
    val baseUrlEvent = MutableLiveData<String?>(null)
    val modalEvent = MutableLiveData<String?>(null)
    val startupErrorEvent: MutableLiveData<ErrorType?> = MutableLiveData<ErrorType?>(null)

    val toastEvent: MutableLiveData<ToastType?> = MutableLiveData<ToastType?>(null)
    val datePickerEvent: MutableLiveData<String?> = MutableLiveData<String?>(null)
    val dateTimePickerEvent: MutableLiveData<String?> = MutableLiveData<String?>(null)
    val idmUnlockEvent: MutableLiveData<IdmUnlockArgs?> = MutableLiveData<IdmUnlockArgs?>(null)
    val unusedEvent3: MutableLiveData<IdmRegistrationArgs?> = MutableLiveData<IdmRegistrationArgs?>(null)
    val unusedEvent4: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    val backScreenEvent: MutableLiveData<String?> = MutableLiveData<String?>(null)
    val returnConfirmationEvent: MutableLiveData<ReturnConfirmationArgs?> =
        MutableLiveData<ReturnConfirmationArgs?>(null)
    val returnCompletionEvent: MutableLiveData<ReturnCompletionArgs?> =
        MutableLiveData<ReturnCompletionArgs?>(null)
    val lectureModalEvent: MutableLiveData<LectureModalArgs?> =
        MutableLiveData<LectureModalArgs?>(null)
    val authenticationEvent: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null)

    /**
     * Cached by the GetDeviceId call from the registration id in preferences and sent back to the
     * page with the terminal identifier.
     */
    var deviceId: String? = null
    var pendingUri: Uri? = null
    var pendingTitle: String? = null
    /**
     * Remembered before the permission reply is built, so the reply echoes the raw type string the
     * page sent.
     */
    var lastPermissionType: String? = null
    var pendingFilePath: String? = null
    @JvmField
    var browserStarted: Boolean = false
    var savedState: Bundle? = null
    var restoredState: Bundle? = null

    /**
     * Set by the SelectPicture call and read by openSelectPicture, which must therefore run after
     * that call.
     */
    var pickerAppType: WebViewIF.SelectPicture.AppType? = null
    /**
     * Element id from the last SelectPicture call, echoed in readFileAndNotify's notification; it
     * is null if no SelectPicture call came first.
     */
    private var pickerElementId: String? = null

    /**
     * Returns the validator's verdict as is; a failed check also posts sslErrorEvent, and a
     * passing one posts nothing.
     */
    fun validateSslCert(url: String): Boolean {
        Timber.d("Check SSL Cert start url = $url")
        val result = sslChecker.checkUrl(url)
        if (!result) {
            Timber.d("")
            sslErrorEvent.value = Unit
        }
        return result
    }

    /**
     * Tells whether a move between the page kinds needs a new window: from a plain page only a
     * modal target counts, and from a modal only a plain target counts. For example (WebView,
     * Multiple) gives true, (WebView, WebViewWithHeader) gives false, (Multiple, WebView) gives
     * true and (MultipleWithHeader, Multiple) gives false.
     */
    private fun isWindowTransition(oldType: WebViewType, newType: WebViewType): Boolean {
        Timber.d("$oldType, $newType")
        return when {
            oldType == WebViewType.WebView || oldType == WebViewType.WebViewWithHeader ->
                newType == WebViewType.Multiple || newType == WebViewType.MultipleWithHeader
            newType == WebViewType.WebView || newType == WebViewType.WebViewWithHeader ->
                true // modal -> webview
            else -> false
        }
    }

    /**
     * Returns false only for a same-screen URL or for a whitelist target of the same kind as the
     * current page; every other path returns true. A blank URL, a file URL and a search URL return
     * true at once, and an ordinary URL that no whitelist rule matches falls through to the final
     * return true.
     */
    fun handleUrlLoad(url: String, type: WebViewType): Boolean {
        if (url == NetworkConstant.BlankUrl.rawValue) return true

        val uri = url.toUri()
        if (!WebViewIF.isWebViewIF(uri)) {
            when {
                uri.scheme == NetworkConstant.UrlSchemeFile.rawValue -> return true

                // A search URL is parked on the application object as pendingUrl, and the WebView
                // is closed with false, the same value CloseMultipleWindowScreen posts when
                // onlyWebView is absent.
                WebViewHelper.isSearchUrl(url) -> {
                    val application = this.context.applicationContext as DQuanoRexApplication
                    application.pendingUrl = url
                    this.closeWebViewEvent.value = false
                    return true
                }

                else -> when (whiteListManager.getWhiteListType(url)) {
                    // The four window kinds post the target type and URL, then let
                    // isWindowTransition decide the result. For example a Navigation match on a
                    // WebView page returns false, while the same match on a Multiple page returns
                    // true.
                    WhiteListType.Navigation -> {
                        navigationEvent.value = WebViewType.WebView to url
                        return isWindowTransition(type, WebViewType.WebView)
                    }

                    WhiteListType.NavigationWithHeader -> {
                        navigationEvent.value = WebViewType.WebViewWithHeader to url
                        return isWindowTransition(type, WebViewType.WebViewWithHeader)
                    }

                    WhiteListType.Modal -> {
                        navigationEvent.value = WebViewType.Multiple to url
                        return isWindowTransition(type, WebViewType.Multiple)
                    }

                    WhiteListType.ModalWithHeader -> {
                        navigationEvent.value = WebViewType.MultipleWithHeader to url
                        return isWindowTransition(type, WebViewType.MultipleWithHeader)
                    }

                    // Keeps the caller's own type, so the page loads into the same kind of window
                    // it is already in.
                    WhiteListType.SameScreen -> {
                        navigationEvent.value = type to url
                        return false
                    }

                    // The browser intent is posted on every match, but baseUrlEvent is posted only
                    // for the first match from a plain WebView page. After that, browserStarted
                    // stays true and only the intent goes out.
                    WhiteListType.Browser -> {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        browserEvent.value = Pair(intent, url)
                        if (browserStarted || type != WebViewType.WebView) {
                            return true
                        }
                        browserStarted = true
                        val baseUrl = this.appConfig.baseUrl
                        this.baseUrlEvent.value = baseUrl
                        return true
                    }

                    else -> {}
                }
            }
        } else {
            when (WebViewIF.fromUri(uri)) {
                // Only the About and Idm screen ids act; any other screenId falls through to the
                // final return true with no event.
                WebViewIF.ShowNativeScreen -> {
                    when (uri.getQueryParameter("screenId")) {
                        ScreenId.About.rawValue -> {
                            // The back-screen id is resolved only from a plain WebView. If its
                            // query parameter is missing, no backScreenEvent is posted, but the
                            // call still returns true.
                            if (type == WebViewType.WebView) {
                                uri.getQueryParameter("dr3500BackScreenId")?.let {
                                    val url = whiteListManager.getPageUrl(it, null)
                                    backScreenEvent.value = url
                                }
                            }
                            return true
                        }

                        ScreenId.Idm.rawValue -> {
                            // The registration check runs in viewModelScope, so it is cancelled if
                            // the view model is cleared before it finishes.
                            viewModelScope.launch {
                                IdmRegistrationCheck(this@UrlRouterViewModel, url).invoke()
                            }
                        }
                    }
                }

                WebViewIF.GetPermissionState -> {
                    // A missing permissionType ends the call with no reply to the page.
                    val permissionType =
                        uri.getQueryParameter("permissionType")
                            ?: return true

                    lastPermissionType = permissionType
                    val isDialog = uri.getQueryParameter("isDialog")

                    // Maps the page's permission names to PermissionType values; an unknown name
                    // becomes Nothing, which reaches the final else and replies with a null state.
                    val permission = when (permissionType) {
                        WebViewIF.GetPermissionState.PermissionType.PHONE.rawValue -> PermissionType.Phone.rawValue
                        WebViewIF.GetPermissionState.PermissionType.LOCATION.rawValue -> PermissionType.Location.rawValue
                        WebViewIF.GetPermissionState.PermissionType.CAMERA.rawValue -> PermissionType.Camera.rawValue
                        WebViewIF.GetPermissionState.PermissionType.STORAGE.rawValue -> PermissionType.Storage.rawValue
                        WebViewIF.GetPermissionState.PermissionType.BLUETOOTH.rawValue -> PermissionType.Bluetooth.rawValue
                        else -> PermissionType.Nothing.rawValue
                    }
                    val isGpsEnabled = DeviceUtils.isLocationEnabled(this.context)
                    // A missing or empty isDialog counts as Deny, so no request is made unless the
                    // page passes the Allow value.
                    val approvalDialog = isDialog.takeUnless { it.isNullOrEmpty() }
                        ?: ApprovalType.Deny.rawValue

                    val hasPermission = when {
                        // Location is Allow only when device location is on and the permission is
                        // held. With an Allow dialog and location on, a permission request is
                        // posted and the page gets no reply yet; with location off, the GPS error
                        // is posted instead. Either way the call returns early.
                        permission == PermissionType.Location.rawValue -> when {
                            isGpsEnabled && PermissionUtils.hasPermissions(this.context, permission) ->
                                ApprovalType.Allow.rawValue
                            approvalDialog == ApprovalType.Allow.rawValue -> {
                                if (isGpsEnabled) {
                                    postMissingPermissions(
                                        permission,
                                        PermissionType.NotifyGet.rawValue
                                    )
                                    return true
                                }
                                startupErrorEvent.value = ErrorType.GpsSettingDisabled
                                return true
                            }
                            else -> ApprovalType.Deny.rawValue
                        }

                        // Unlike location, a Storage request still replies to the page, with a
                        // null state, after posting the permission request.
                        permission == PermissionType.Storage.rawValue -> when {
                            PermissionUtils.hasPermissions(this.context, permission) ->
                                ApprovalType.Allow.rawValue
                            approvalDialog == ApprovalType.Allow.rawValue -> {
                                postMissingPermissions(
                                    permission,
                                    PermissionType.NotifyGet.rawValue
                                )
                                null
                            }
                            else -> ApprovalType.Deny.rawValue
                        }

                        // Phone always answers Deny and Camera always answers Allow, whatever the
                        // device grants.
                        permission == PermissionType.Phone.rawValue -> ApprovalType.Deny.rawValue
                        permission == PermissionType.Camera.rawValue -> ApprovalType.Allow.rawValue

                        // On API 31 and above, a missing Bluetooth permission posts
                        // bluetoothSettingEvent. The call returns before any reply is posted,
                        // whether or not the permission is held.
                        permission == PermissionType.Bluetooth.rawValue -> {
                            if (Build.VERSION.SDK_INT >= 31 &&
                                !PermissionUtils.hasPermissions(this.context, permission)
                            ) {
                                bluetoothSettingEvent.value = Unit
                            }
                            return true
                        }

                        else -> null
                    }
                    modalEvent.value =
                        WebViewIF.GetPermissionState.notification(lastPermissionType, hasPermission)
                }

                WebViewIF.ShowDatePicker -> {
                    // The date picker is offered only when an era name is stored at index 0;
                    // otherwise the call posts nothing and returns true.
                    val eraName = preferences.getEraName(0)
                    val hasEraName = !(eraName.isNullOrEmpty())
                    if (hasEraName) {
                        val elementId = uri.getQueryParameter("elementId")
                        val minimumDate = uri.getQueryParameter("minimumDate")
                        val maximumDate = uri.getQueryParameter("maximumDate")
                        // All three of elementId, minimumDate and maximumDate must be non-empty;
                        // the whole URL, not the parsed values, goes to the observer.
                        if (elementId.isNullOrEmpty() || minimumDate.isNullOrEmpty() || maximumDate.isNullOrEmpty()) return true
                        datePickerEvent.value = url
                    }
                }

                WebViewIF.ShowDateTimePicker -> {
                    val elementId = uri.getQueryParameter("elementId")
                    val minimumDateTime = uri.getQueryParameter("minimumDateTime")
                    val maximumDateTime = uri.getQueryParameter("maximumDateTime")
                    val minuteInterval = uri.getQueryParameter("minuteInterval")

                    // All four parameters are required; one missing or empty value drops the
                    // request with no reply.
                    if (elementId.isNullOrEmpty() || minimumDateTime.isNullOrEmpty() ||
                        maximumDateTime.isNullOrEmpty() || minuteInterval.isNullOrEmpty()
                    ) {
                        return true
                    }
                    dateTimePickerEvent.value = url
                }

                WebViewIF.SelectPicture -> {
                    this.pickerElementId = uri.getQueryParameter("elementId")
                    val appTypeRaw = uri.getQueryParameter("appType") ?: ""
                    // An appType that matches no entry, including a missing one read as an empty
                    // string, leaves pickerAppType null, and openSelectPicture then takes the
                    // fallback path.
                    pickerAppType = WebViewIF.SelectPicture.AppType.entries
                        .firstOrNull { it.rawValue == appTypeRaw }

                    // Without the combined storage and camera permission, only the request is
                    // posted and the picker waits for a later openSelectPicture call; with it, the
                    // picker opens at once.
                    if (!PermissionUtils.hasPermissions(
                            this.context,
                            PermissionType.StorageCamera.rawValue
                        )
                    ) {
                        postMissingPermissions(
                            PermissionType.StorageCamera.rawValue,
                            PermissionType.StorageCamera.rawValue
                        )
                    } else {
                        openSelectPicture()
                    }
                    return true
                }

                WebViewIF.GetDeviceId -> {
                    val pref = this.preferences
                    // Reads the registrationId delegate directly through its property metadata,
                    // taken from AppPreferences.propertyDelegates.
                    deviceId = pref.registrationId.getValue(pref, AppPreferences.propertyDelegates[6])
                    // Any exception while reading the terminal identifier is logged, and an empty
                    // string is sent in its place.
                    val identifier = try {
                        preferences.getTerminalIdentificationNo()
                    } catch (e: Exception) {
                        Timber.e(e)
                        ""
                    }
                    Timber.d("")
                    modalEvent.value = WebViewIF.GetDeviceId.notification(identifier, deviceId)
                }

                WebViewIF.CloseMultipleWindowScreen -> {
                    // The optional message becomes a toast before the close event, so both events
                    // are set in the same call.
                    uri.getQueryParameter("message")?.let { message ->
                        Timber.d("closeMultipleWindowScreen with message. $message")
                        this.toastEvent.value = ToastType.WebViewMessage(message)
                    }
                    // Only the presence of onlyWebView matters: any value, even an empty one,
                    // posts true.
                    if (uri.getQueryParameter("onlyWebView") != null) {
                        this.closeWebViewEvent.value = true
                    } else {
                        this.closeWebViewEvent.value = false
                    }
                }

                WebViewIF.GetOneTimeTokenForIdManger -> {
                    modalEvent.value = WebViewIF.GetOneTimeTokenForIdManger.notification()
                }

                WebViewIF.AddUrlWhiteList -> {
                    val targetUrl = uri.getQueryParameter("targetUrl")
                    val type = uri.getQueryParameter("type")

                    // The reply reports false when targetUrl or type is missing or empty, or when
                    // the type is Browser, which adds no rule.
                    var result = false
                    val w = whiteListManager
                    if (!targetUrl.isNullOrEmpty() && !type.isNullOrEmpty()) {
                        Timber.d("")
                        when (type) {
                            WhiteListType.Navigation.rawValue -> {
                                w.addRule(targetUrl, w.navigationRules)
                                result = true
                            }
                            WhiteListType.NavigationWithHeader.rawValue -> {
                                w.addRule(targetUrl, w.navigationWithHeaderRules)
                                result = true
                            }
                            WhiteListType.Modal.rawValue -> {
                                w.addRule(targetUrl, w.modalRules)
                                result = true
                            }
                            WhiteListType.ModalWithHeader.rawValue -> {
                                w.addRule(targetUrl, w.modalWithHeaderRules)
                                result = true
                            }
                            WhiteListType.SameScreen.rawValue -> {
                                w.addRule(targetUrl, w.sameScreenRules)
                                result = true
                            }
                            WhiteListType.Browser.rawValue -> {
                                // no-op
                            }
                            else -> {
                                w.addRule(targetUrl, w.sameScreenRules)
                                result = true
                            }
                        }
                    }
                    modalEvent.value = WebViewIF.AddUrlWhiteList.notification(result)
                }

                WebViewIF.ShowShareSheet -> {
                    // ViewModelではsharingIntentを生成しない
                    val fileName = uri.getQueryParameter("outputFileName")
                    shareFileNameEvent.value = fileName
                }

                WebViewIF.DisableWhiteListCheck -> {
                    // Clears whiteListEnabled on the injected UrlWhiteList, then tells the page
                    // the check is off.
                    setWhiteListCheck(false)
                    modalEvent.value = WebViewIF.DisableWhiteListCheck.notification()
                }

                WebViewIF.ToyotaShareLink -> {
                    // The reservation id is written to preferences before the job is chosen, so it
                    // is saved even when Type is not one of the three known values.
                    val reserveId = uri.getQueryParameter("lendManagementId")
                    val type = uri.getQueryParameter("Type")
                    if (reserveId.isNullOrEmpty() || type.isNullOrEmpty()) {
                        Timber.w("")
                    } else {
                        val carInfo = uri.getQueryParameter("CarInfo")
                        val endDate = uri.getQueryParameter("EndDate")
                        preferences.setToyotaShareReserveId(reserveId)
                        when (type) {
                            WebViewIF.ToyotaShareLink.Type.START.rawValue -> {
                                // Each job runs on Dispatchers.Default inside viewModelScope. The
                                // extension job takes endDate before carInfo, the reverse of the
                                // start job's argument order.
                                viewModelScope.launch(Dispatchers.Default) {
                                    (UseStartJob(this@UrlRouterViewModel, reserveId, carInfo, endDate, null) as suspend CoroutineScope.() -> Unit)(this)
                                }
                            }
                            WebViewIF.ToyotaShareLink.Type.EXTEND.rawValue -> {
                                viewModelScope.launch(Dispatchers.Default) {
                                    (ExtendReservationCoroutine(this@UrlRouterViewModel, reserveId, endDate, carInfo, null) as suspend CoroutineScope.() -> Unit)(this)
                                }
                            }
                            WebViewIF.ToyotaShareLink.Type.END.rawValue -> {
                                viewModelScope.launch(Dispatchers.Default) {
                                    (EndUseCoroutine(this@UrlRouterViewModel, reserveId, null) as suspend CoroutineScope.() -> Unit)(this)
                                }
                            }
                            else -> {
                                Timber.w("")
                            }
                        }
                    }
                }

                WebViewIF.ShowReturnConfirmationModal -> {
                    val businessCode = uri.getQueryParameter("businessPersonCode")
                    val type = uri.getQueryParameter("type")

                    // Every path that lacks data still answers the page through
                    // postReturnConfirmation, with missing values turned into empty strings. The
                    // branch always returns true.
                    if (businessCode.isNullOrEmpty() || type.isNullOrEmpty()) {
                        Timber.w("")
                        this.postReturnConfirmation(businessCode.orEmpty(), type.orEmpty())
                    } else {
                        val remoteConfigInfo =
                            this.remoteConfigStore.findReturnConfirmationModal(businessCode)
                        if (remoteConfigInfo == null) {
                            Timber.w("")
                            this.postReturnConfirmation(businessCode, type)
                        } else {
                            when (type) {
                                // Before-return and after-return pages use different parts of the
                                // remote config and post to different events.
                                ModalType.BeforeReturn.rawValue -> {
                                    this.returnConfirmationEvent.value = ReturnConfirmationArgs(
                                        businessCode = businessCode,
                                        title = remoteConfigInfo.beforeReturn.title,
                                        confirm = remoteConfigInfo.beforeReturn.confirm,
                                        fromNative = false,
                                        contentImages = remoteConfigInfo.beforeReturn.contentImages
                                    )
                                }
                                ModalType.AfterReturn.rawValue -> {
                                    this.returnCompletionEvent.value = ReturnCompletionArgs(
                                        businessCode = businessCode,
                                        contentImages = remoteConfigInfo.afterReturn.contentImages
                                    )
                                }
                                else -> {
                                    Timber.w("")
                                    this.postReturnConfirmation(businessCode, type)
                                }
                            }
                        }
                    }
                    return true
                }

                WebViewIF.ShowLectureModal -> {
                    val parsed = Uri.parse(url)
                    val modalId = parsed.getQueryParameter("id")
                    // A missing id and an id with no remote config both reply that the interface
                    // is not implemented, and the page gets no modal.
                    if (modalId.isNullOrEmpty()) {
                        Timber.w("")
                        this.modalEvent.value = WebViewIF.notificationUnimplementedInterface(url)
                        return true
                    }
                    val remoteConfigInfo = this.remoteConfigStore.findLectureModal(modalId)
                    if (remoteConfigInfo == null) {
                        Timber.w("")
                        this.modalEvent.value = WebViewIF.notificationUnimplementedInterface(url)
                    } else {
                        this.lectureModalEvent.value = LectureModalArgs(
                            id = remoteConfigInfo.id,
                            analytics = remoteConfigInfo.analytics,
                            analyticsSuffix = remoteConfigInfo.analyticsSuffix.orEmpty(),
                            fromNative = false,
                            pages = remoteConfigInfo.pages
                        )
                    }
                }

                WebViewIF.RequestAuthentication -> {
                    val type = Uri.parse(url).getQueryParameter("type").orEmpty()
                    // Posts true only for the exact value "other"; a missing type becomes an empty
                    // string and posts false.
                    this.authenticationEvent.value = type == "other"
                }

                WebViewIF.ChangePushNotificationSetting -> {
                    val ctx = this.context
                    val notificationManagerCompat = NotificationManagerCompat.from(ctx)
                    val enabled = notificationManagerCompat.areNotificationsEnabled()

                    // The current notification state is reported first. Only when notifications
                    // are off is the app's system details screen opened, addressed by a "package:"
                    // URI built from the package name.
                    this.modalEvent.value =
                        WebViewIF.ChangePushNotificationSetting.notification(enabled)

                    if (!enabled) {
                        val pkg = "package:" + ctx.packageName
                        val packageUri = Uri.parse(pkg)

                        this.appSettingsEvent.value =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                    }
                }

                WebViewIF.OpenShareSheet -> {
                    val type = uri.getQueryParameter("type").orEmpty()
                    // A URL share needs shareUrl, though shareTitle may be null; a PDF share needs
                    // fileName. Any other type, including a missing one, replies that the
                    // interface is not implemented.
                    if (type == WebViewIF.OpenShareSheet.Type.URL.rawValue) {
                        val title = uri.getQueryParameter("shareTitle")
                        val shareUrl = uri.getQueryParameter("shareUrl")
                        if (shareUrl.isNullOrEmpty()) {
                            Timber.d("")
                            this.modalEvent.value =
                                WebViewIF.notificationUnimplementedInterface(url)
                        } else {
                            this.shareSheetEvent.value = Pair(title, shareUrl)
                        }
                    } else if (type == WebViewIF.OpenShareSheet.Type.PDF.rawValue) {
                        val fileName = uri.getQueryParameter("fileName")
                        if (fileName.isNullOrEmpty()) {
                            Timber.d("")
                            this.modalEvent.value =
                                WebViewIF.notificationUnimplementedInterface(url)
                        } else {
                            // ViewModelではsharingIntentを生成しない
                            this.shareFileNameEvent.value = fileName
                        }
                    } else {
                        Timber.d("")
                        this.modalEvent.value = WebViewIF.notificationUnimplementedInterface(url)
                    }
                }

                WebViewIF.SendLocalNotification -> {
                    val id = uri.getQueryParameter("id")
                    val message = uri.getQueryParameter("message")

                    if (id.isNullOrEmpty() || message.isNullOrEmpty()) {
                        Timber.w("")
                    } else {
                        val dateParam = uri.getQueryParameter("date")
                        // The date must match yyyy-MM-dd'T'HH:mm exactly; a value with seconds or
                        // a time zone fails to parse. A missing or unparsable date schedules the
                        // notification for the current time.
                        val date = if (dateParam != null) {
                            try {
                                val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
                                LocalDateTime.parse(dateParam, format)
                            } catch (e: Exception) {
                                null
                            }
                        } else null

                        this.localNotificationEvent.value = LocalNotification(
                            id = id,
                            title = uri.getQueryParameter("title"),
                            message = message,
                            date = date ?: LocalDateTime.now(),
                            url = uri.getQueryParameter("url")
                        )
                    }
                }

                WebViewIF.CancelLocalNotification -> {
                    // Parses the URL again rather than reusing uri; a missing or empty id posts
                    // nothing.
                    val id = Uri.parse(url).getQueryParameter("id")
                    if (id.isNullOrEmpty()) {
                        Timber.w("")
                    } else {
                        this.cancelNotificationEvent.value = id
                    }
                }

                else -> {
                    // Any interface name WebViewIF recognises but this when does not handle gets
                    // the unimplemented reply.
                    modalEvent.value = WebViewIF.notificationUnimplementedInterface(url)
                }
            }
        }
        return true
    }

    /**
     * A tel URL's number is the text after the first colon with its hyphens removed, appended to
     * the format string; for example "tel:012-345" yields "012345". Any other URL posts the
     * generic CooperationDisabled error.
     */
    fun reportStartupError(url: String) {
        Timber.d("errorStartUp:$url")
        when {
            url.startsWith(SchemeType.Tel.rawValue) -> {
                val phoneNumber = url.split(":")[1].replace("-", "")
                val formattedMessage = this.context.getString(R.string.msg_telno_format)
                val message = formattedMessage.plus(phoneNumber)
                this.startupErrorEvent.value = ErrorType.PhoneCooperationDisabled(message)
            }
            else -> {
                this.startupErrorEvent.value = ErrorType.CooperationDisabled
            }
        }
    }


    fun getAppContext(): Context {
        return this.context
    }

    fun getFileRepository(): FileManager {
        return this.fileRepository
    }

    /**
     * Information URLs are checked first, so a URL under both prefixes counts as information. The
     * exact information URL gives (true, true, true), a URL under informationPageUrl gives (true,
     * true, false), and any other information URL gives three false values. For news, all three
     * flags are true only for the exact news list URL, and null means the URL belongs to neither
     * tab.
     */
    fun getMessageTabInfo(url: String): MessageTabInfo? {
        val config = messageTabConfig
        val informationUrl = config.informationUrl
        val informationPageUrl = config.informationPageUrl

        when {
            url.startsWith(informationUrl) -> {
                val first = url == informationUrl
                val second = url.startsWith(informationPageUrl)
                return MessageTabInfo(
                    MessageTabType.INFORMATION,
                    first || second,
                    first || second,
                    first,
                )
            }
            url.startsWith(config.newsListUrl) || url.startsWith(config.newsUrl) -> {
                val first = url == config.newsListUrl
                return MessageTabInfo(
                    MessageTabType.MESSAGE,
                    first,
                    first,
                    first
                )
            }
        }

        return null
    }

    /**
     * SameScreen, Browser and unmatched URLs give a null type. The title comes only from a page
     * entry whose URL matches exactly, and is otherwise an empty string.
     */
    fun getPageTypeAndTitle(url: String): Pair<WebViewType?, String> {
        val type = when (whiteListManager.getWhiteListType(url)) {
            WhiteListType.Navigation -> WebViewType.WebView
            WhiteListType.NavigationWithHeader -> WebViewType.WebViewWithHeader
            WhiteListType.Modal -> WebViewType.Multiple
            WhiteListType.ModalWithHeader -> WebViewType.MultipleWithHeader
            else -> null
        }

        val whiteListManager = this.whiteListManager
        val title = whiteListManager.whiteList.pageList
            .firstOrNull { it.url == url }
            ?.title
            .orEmpty()
        return type to title
    }

    fun getPreferences(): AppPreferences {
        return this.preferences
    }

    fun getDeviceInfo(): SkbKeySessionManager {
        return this.deviceInfoStore
    }

    fun getWhiteListManager(): UrlWhiteList {
        return this.whiteListManager
    }

    /**
     * Tells whether the unlock description is due for the business operator in the query, which
     * defaults to "01". It is due when no expiry is stored or the stored one has passed. Every
     * call also moves the expiry 7,776,000,000 ms past now, so calls spaced under that gap keep
     * returning false.
     */
    fun isSrpId(uri: Uri): Boolean {
        val v = uri.getQueryParameter("BusinessOperatorId")
        val id = if (v.isNullOrEmpty()) "01" else v

        val pref = this.preferences
        // One expiry is kept per operator, so each operator's key expires on its own.
        val key = "expirationDateUnlockDescription$id"
        val savedTime = pref.preferences.getLong(key, -1L)

        val now = System.currentTimeMillis()

        // The unlock description is shown again after 90 days
        pref.preferences.edit().putLong(key, now + 3 * 30 * 24 * 60 * 60 * 1000L).apply()

        if (savedTime == -1L) {
            return true
        }
        return now > savedTime
    }

    /**
     * Because isSrpId is called here, this path also renews the expiry. When the description is
     * not due and dr0064NextScreenId is missing, the call only logs.
     */
    fun handleIdmUnlock(url: String, code: ResultCode) {
        Timber.d(code.toString())
        val uri = url.toUri()
        if (isSrpId(uri)) {
            this.idmUnlockEvent.value = IdmUnlockArgs(
                url = url,
                status = code
            )
        } else {
            val nextId = uri.getQueryParameter("dr0064NextScreenId")
            when {
                nextId != null -> {
                    val opId = uri.getQueryParameter("BusinessOperatorId")
                    viewModelScope.launch(
                        block = UrlFetchJob(this, nextId, opId, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                else -> Timber.d("")
            }
        }
    }

    /**
     * Sends the return-confirmation request back to the page as a notification, leaving the page
     * to deal with it.
     */
    fun postReturnConfirmation(businessPersonCode: String, type: String) {
        val notification =
            WebViewIF.ShowReturnConfirmationModal.notification(businessPersonCode, type)
        modalEvent.value = notification
    }

    /**
     * Posts only when the helper returns at least one permission name; the second argument is
     * passed through unchanged with that list.
     */
    fun postMissingPermissions(permissionName: Int, permissionId: Int) {
        val missingPermissions = PermissionUtils.getPermissionsFor(permissionName)
        if (missingPermissions.isNotEmpty()) {
            missingPermissionEvent.value = (missingPermissions as List<String> to permissionId)
        }
    }

    /**
     * Cookies are saved only for URLs on the same host as the configured base URL. A null cookie
     * leaves the stored auth cookie as it was, but the analytics user id is still updated from it.
     */
    fun saveSessionCookie(url: String) {
        val inputUri = url.toUri()
        val baseUri = appConfig.baseUrl.toUri()

        val isDifferentHost = inputUri.host != baseUri.host
        if (isDifferentHost) {
            Timber.d("does not save cookie. another domain:$url")
            return
        }

        var rawCookie = CookieManager.getInstance().getCookie(url)
        val previousCookie = this.preferences.getAuthCookie()
        val previousDcsValue = WebViewHelper.extractDcsText(previousCookie)

        val preferences = this.preferences

        if (rawCookie != null) {
            preferences.authCookie = rawCookie
        }

        val currentDcsValue = WebViewHelper.extractDcsText(rawCookie)
        this.cookieStore.setUserId(currentDcsValue)

        // Compares the extracted value from the previously stored cookie with the new one; any
        // difference resets reservationCount to zero.
        val dcsChanged = previousDcsValue != currentDcsValue
        if (dcsChanged) {
            Timber.d("")
            preferences.reservationCount = 0
        }
    }

    fun setWhiteListCheck(enabled: Boolean) {
        val whiteListManager = this.whiteListManager
        Timber.d("")
        whiteListManager.whiteListEnabled = enabled
    }

    /**
     * Acts on the app type saved by the last SelectPicture call. The two camera types start
     * registerPicker in viewModelScope, the gallery type posts galleryEvent, and the combined type
     * or a null type posts fallbackEvent.
     */
    fun openSelectPicture() {
        val appType = pickerAppType
        when (appType) {
            WebViewIF.SelectPicture.AppType.CAMERA_APP,
            WebViewIF.SelectPicture.AppType.CAMERA_APP_DELETE -> viewModelScope.launch {
                registerPicker(appType)
            }
            WebViewIF.SelectPicture.AppType.GALLERY_APP -> galleryEvent.value = Unit
            WebViewIF.SelectPicture.AppType.CAMERA_AND_GALLERY_APP, null -> fallbackEvent.value = Unit
        }
    }

    /**
     * The file is read using the path as given, while the copy in the notification has each single
     * quote escaped with a backslash, so "a'b.jpg" is sent as "a\'b.jpg". The reply carries the
     * element id stored by the last SelectPicture call.
     */
    suspend fun readFileAndNotify(file: String) {
        val sanitized = file.replace("'", "\\'")
        val value = getFileRepository().readFileText(file)

        val notification =
            WebViewIF.SelectPicture.notification(pickerElementId, sanitized, value)
        modalEvent.value = notification
    }

}

/*
 * Owns one key session's state and runs its work as coroutines on Dispatchers.IO under a
 * supervisor job, so one failing child does not cancel the others. Whether a session is active is
 * asked of SkbSettings on every call, not kept here. Key requests go through
 * skbKeyRequestCoroutine, blocking in startEntryBlocking or launched by entry; links to the box go
 * through controller.connect, one at a time under entryMutex. Dependencies come lazily from Koin,
 * which must be started before any is first read.
 */
package app.skb

import android.content.Context
import app.quanorex.ReservationFetcher
import app.quanorex.SkbRequestService
import com.ixvano.android.dcarshare.common.ApiResultCode
import androidx.lifecycle.MutableLiveData
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbEntryType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.util.Timer
import kotlin.coroutines.CoroutineContext

/**
 * The smart-key (SKB) session manager: the session state the screens observe, the periodic session
 * check, and the SKB operation log. The key box itself is driven through [controller], which the
 * SKB SDK provides.
 */
class SkbKeySessionManager : CoroutineScope, KoinComponent {

    /**
     * Also the dispatcher runBlocking uses in startEntryBlocking, so the request body runs on IO
     * while the calling thread waits.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override val coroutineContext: CoroutineContext = ioDispatcher + SupervisorJob()

    val context: Context by inject()

    val settings: SkbSettings by lazy { SkbSettings(context) }

    /** The SKB log files, written by [logOperation] and uploaded while a session is active. */
    val repositoryHolder: Lazy<LogFileManager> = inject()

    /**
     * getRepository casts this to LogRepository; a different SkbScope bound in Koin makes that
     * cast throw ClassCastException.
     */
    val controller: SkbScope by inject()

    /** The SKB server calls (operateKey, syncTime, sendSkbCommand) of the key session's coroutines. */
    val keyStateHolder: Lazy<SkbRequestService> = inject()

    /** The reservation-select call that an entry of a return or a status check makes. */
    private val reservationFetcher: ReservationFetcher by inject()

    fun getBleHolder(): ReservationFetcher = reservationFetcher

    /** The key box's controller (SKB SDK side), as its coroutines and SkbStartJob drive it. */
    fun getRepository(): LogRepository = controller as LogRepository

    /** One link to the key box at a time. */
    private val entryMutex = Mutex()

    @JvmField
    val errorEvent = MutableLiveData<ErrorType>()

    @JvmField
    val useConditionInvalid = MutableLiveData<Boolean>()

    @JvmField
    val statusFlag = MutableLiveData<Boolean>()

    @JvmField
    val hasScrollableContent = MutableLiveData<Boolean>()

    /** True while a key session is active; MainActivity watches the network only then. */
    @JvmField
    val skbState = MutableLiveData<Boolean>()

    /** Whether the session extends its key by itself; turned off once a request ends or fails. */
    @JvmField
    val autoExtendEnabled = MutableLiveData<Boolean>()

    /** True while the screen shows loading after the key was returned. */
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Set by shareUseEndCoroutine before it starts a box command and cleared by
     * shareUseStartCoroutine after initialize; while set, further presses start nothing.
     */
    var isRunning = false

    /** When the key box's signal strength was last logged (SmartKeyEventHandler.notifyRssi). */
    @JvmField
    var lastUpdateMillis = 0L

    /** The session's running job; EndUseSuspendLambda cancels it before a new session starts. */
    @JvmField
    var sessionJob: Job? = null

    /** The job SkbStartJob launches to set statusFlag after its delay; cancelled like [sessionJob]. */
    @JvmField
    var pendingJob: Job? = null

    /** Failed reservation-select attempts of the current return, counted by ReservationRetryCoroutine. */
    @JvmField
    var retryCount = 0

    /** The lend management id of the last entry, reused when an entry is started again. */
    @JvmField
    var lastLendManagementId: String? = null

    /** The listener a session gives the key box for its events. */
    private var keyEventListener: Any? = null

    /**
     * Non-null while the check is scheduled: startPeriodicCheck starts a timer only when it is
     * null, and shutdown resets it so a new start makes a fresh Timer.
     */
    private var checkTimer: Timer? = null

    /** Drops the session's key-box listener, so no more box events reach it. */
    fun clearListener() {
        keyEventListener = null
    }

    /** Appends one entry to the SKB log, without waiting for the write. */
    fun logOperation(format: SkbLogFormat, vararg args: Any?) {
        // launch returns at once and the write runs on IO, so this may be called from the main
        // thread.
        launch { FormattedLogger(format, args, this@SkbKeySessionManager).invoke() }
    }

    /** The HTTP status of a failed server call, or null for a failure that has none (no answer). */
    fun extractErrorCode(error: Throwable): String? = (error as? HttpException)?.code()?.toString()

    /** Starts the session: its periodic check runs from now on (see [startPeriodicCheck]). */
    fun startSession() {
        startPeriodicCheck()
    }

    /** True while a key session is active, so key operations may run. */
    fun canOperate(): Boolean = settings.isSessionActive()

    /**
     * Reads an SKB result code: first is true when the code ends the request as an error, second
     * the error to show, or null for none. The codes pair with the errors of the same meaning
     * (ApiResultCode, ErrorType); the other SKB codes ask the user to call, any other code is
     * unexpected.
     */
    fun toErrorResult(code: String): Pair<Boolean, ErrorType?> = when (code) {
        // Compares code with each rawValue by string equality, top to bottom: only Ok yields
        // (false, null), and a code matching none of them yields (true, SkbUnexpectedError).
        ApiResultCode.Ok.rawValue -> false to null
        ApiResultCode.SkbErrorNotReturned.rawValue -> true to ErrorType.SkbNotReturnCar
        ApiResultCode.SkbErrorOutOfGeofence.rawValue -> true to ErrorType.SkbReturnFailureGeoError
        ApiResultCode.SkbErrorKeyOperation.rawValue -> true to ErrorType.SkbReturnFailure
        ApiResultCode.SkbErrorReserveInfo.rawValue, ApiResultCode.SkbErrorExpiredLicense.rawValue,
        ApiResultCode.SkbErrorInputValidation.rawValue, ApiResultCode.SkbErrorLink.rawValue,
        ApiResultCode.SkbErrorInUse.rawValue -> true to ErrorType.SkbUnexpectedErrorWithCall
        else -> true to ErrorType.SkbUnexpectedError
    }

    /**
     * Starts an entry of the given type for the lend management id: the reservation's select,
     * whose answer a return and a status check go by (ReservationSelectJob).
     */
    fun startEntry(lendManagementId: String?, entryType: SkbEntryType) {
        // A null id becomes an empty string before the job gets it; the launch returns at once,
        // unlike startEntryBlocking.
        @Suppress("UNCHECKED_CAST")
        launch(block = ReservationSelectJob(null, this, entryType, lendManagementId ?: "") as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Runs an entry of the given type for the lend management id, waiting until it ends: the key's
     * request to the server, its registration in the key box SDK and the link to the box.
     */
    fun startEntryBlocking(lendManagementId: String?, entryType: SkbEntryType) {
        // Stored before the request runs, so a later entry or processEntry retries with this id
        // even when this request fails.
        lastLendManagementId = lendManagementId
        // The calling thread is blocked until skbKeyRequestCoroutine ends; on the main thread the
        // UI waits that long.
        runBlocking(ioDispatcher) { skbKeyRequestCoroutine(this@SkbKeySessionManager, entryType, lendManagementId) }
    }

    /** Requests the key again for the last lend management id (see [processEntry]). */
    fun entry(entryType: SkbEntryType, force: Boolean) {
        launch { SkbEntryLogger(entryType, force, this@SkbKeySessionManager).invoke() }
    }

    /** Requests the key again for the last lend management id, while a session is active or when [force]d. */
    suspend fun processEntry(entryType: SkbEntryType, force: Boolean) {
        // Without force and without an active session nothing is sent; the id used stays null
        // until startEntryBlocking first sets it.
        if (force || settings.isSessionActive()) {
            skbKeyRequestCoroutine(this@SkbKeySessionManager, entryType, lastLendManagementId)
        }
    }

    /**
     * Links the key registered for the session's user to its key box, in the background: the SDK
     * scans for the box and connects; the box's events reach this manager. Without a session
     * nothing happens unless [force]d.
     */
    fun launchCheck(entryType: SkbEntryType?, force: Boolean) {
        // Each call replaces sessionJob; an earlier job is not cancelled here.
        sessionJob = launch {
            // A second call waits here until the first connect returns, so two scans never start
            // at once; the flag is read inside the lock, so a session that ended meanwhile is not
            // linked.
            entryMutex.withLock {
                if (force || settings.isSessionActive()) {
                    val listener = ReservationHolder(this@SkbKeySessionManager)
                    keyEventListener = listener
                    // connect's answer, false when no key is stored for the user, is not passed
                    // on: launchCheck reports nothing to its caller.
                    withContext(controller.dispatcher) { controller.connect(settings.getUserId(), listener) }
                }
            }
        }
    }

    /** Reconnects an active session to the key box; nothing happens without one. */
    suspend fun reconnect() {
        // Without a session it ends before logging; launchCheck returns before the link is made,
        // so reconnect does not wait for it.
        if (!settings.isSessionActive()) return
        logOperation(SkbLogFormat.AppReconnect)
        launchCheck(null, false)
    }

    /** Runs the session check every CHECK_PERIOD_MILLIS until [shutdown]; see DelayedActionTask. */
    fun startPeriodicCheck() {
        if (checkTimer != null) return
        checkTimer = Timer().apply {
            // The first run comes one period after the start, not at once: with 60_000 ms it fires
            // after a minute and then every minute, on the Timer's own thread.
            schedule(DelayedActionTask(0, this@SkbKeySessionManager), CHECK_PERIOD_MILLIS, CHECK_PERIOD_MILLIS)
        }
    }

    /** Publishes the session state now and, while a session is active, uploads its log. */
    fun refresh() {
        // The flag is read once, so the posted value and the upload agree; postValue lets the
        // Timer thread call this.
        val active = settings.isSessionActive()
        skbState.postValue(active)
        if (active) {
            launch { StateRefresher(this@SkbKeySessionManager).invoke() }
        }
    }

    /**
     * Cancels future runs while a check already running finishes; a cancelled Timer cannot
     * schedule again, hence the cleared field. Launched coroutines are not cancelled.
     */
    fun shutdown() {
        checkTimer?.cancel()
        checkTimer = null
    }

    companion object {
        const val CHECK_PERIOD_MILLIS = 60_000L
    }
}

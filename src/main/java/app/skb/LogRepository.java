/*
 * The SkbScope implementation that SkbKeySessionManager drives, with its work on Dispatchers.IO:
 * sendRequest and initialize switch there with withContext, and log launches into this scope.
 * getSdk creates the SDK's KeyController on first use from the Context in the global Koin
 * container; connect and startEntry act through it.
 */
package app.skb;

import android.content.Context;
import android.util.Base64;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import io.realm.Realm;

import jp.co.melneren.skbsdk.ConnectionState;
import jp.co.melneren.skbsdk.KeyController;
import jp.co.melneren.skbsdk.KeyStoreUtil;
import jp.co.melneren.skbsdk.RealmTokenStore;
import jp.co.melneren.skbsdk.SkbLinkManager;
import jp.co.melneren.skbsdk.TokenRecord;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Runs its coroutines on the IO dispatcher and resolves dependencies from the global Koin
 * container.
 */
public final class LogRepository implements CoroutineScope, KoinComponent, SkbScope {
    /**
     * Returned as SkbScope.dispatcher, so callers that switch to dispatcher land on the same IO
     * pool this scope uses.
     */
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    public final Object sdkInstance;
    public final Lazy sdkLazy;

    public LogRepository() {
        // Neither lazy resolves anything here, but Koin must be started before the first read, or
        // GlobalContext.get throws.
        sdkInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(Reflection.getOrCreateKotlinClass(LogFileManager.class), null, null));
        sdkLazy = LazyKt.lazy(() -> KeyController.getInstance((Context) getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return ioDispatcher;
    }

    /**
     * Fire-and-forget: launches the log job in this repository's scope and returns at once, so
     * callers never wait for the write.
     */
    public static final void log(LogRepository repository, SkbLogFormat format, Object... args) {
        // Throws NullPointerException at once for a null repository, before any job is launched.
        repository.getClass();
        // args is handed to LogWriteJob as the same array and the job runs later on IO, so
        // changing its elements after the call changes what the job sees.
        BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LogWriteJob(repository, format, args).run(continuation));
    }

    public final KeyController getSdk() {
        Object value = sdkLazy.getValue();
        return (KeyController) value;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Every coroutine launched here runs on IO; the added context element is combined with the
        // dispatcher.
        return ioDispatcher.plus(SupervisorKt.SupervisorJob(null));
    }

    @Override
    public final Object sendRequest(String str, Continuation continuation) {
        return BuildersKt.withContext(this.ioDispatcher, new ResetManagerCoroutine(str, this, null), continuation);
    }

    @Override
    public final Object initialize(Continuation continuation) {
        // Hands back the suspended marker untouched so the caller suspends; any finished result is
        // reported as Unit.
        Object B3 = BuildersKt.withContext(this.ioDispatcher, new StopSmartKeyCoroutine(this, null), continuation);
        return B3 == CoroutineSingletons.COROUTINE_SUSPENDED ? B3 : Unit.INSTANCE;
    }

    /**
     * Links the SDK to the key box of the key stored for the user id (SkbInfoStoreJob's record):
     * the link manager takes the record as its device and scans for the box by its name; the scan's
     * result connects (BleEventHandler). A link that is up or on its way is kept.
     */
    @Override
    public final Object connect(String userId, ReservationHolder listener, Continuation continuation) {
        SkbLinkManager link = getSdk().session;
        RealmTokenStore store = link.database;
        TokenRecord device = null;
        // Open, query and close2 run under the store's lock, so another thread locking the store
        // cannot close it mid-query.
        synchronized (store) {
            try {
                store.openRealm();
                Realm realm = (Realm) store.realm;
                TokenRecord found = realm.where(TokenRecord.class).equalTo("userId", userId).findFirst();
                // copyFromRealm makes a detached copy, which stays readable after close2 in
                // finally shuts the Realm.
                if (found != null) device = realm.copyFromRealm(found);
            } catch (Exception e) {
                // A failure is printed and swallowed; device stays null, so connect answers false.
                e.printStackTrace();
            } finally {
                store.close2();
            }
        }
        if (userId == null || device == null || device.getVehicleId() == null) return Boolean.FALSE;
        // The listener is set before the state check, so even a link already running passes its
        // events to the newest listener.
        link.sender.setTarget(listener);
        // Only an INITIAL or STAND_BY link starts a scan; any other state answers true and leaves
        // the current device and queues alone.
        if (link.state != ConnectionState.INITIAL && link.state != ConnectionState.STAND_BY) return Boolean.TRUE;
        link.device = device;
        // Clears what an earlier link left and sets SCANNING before the scan, so a later connect
        // sees a busy link and does not scan twice.
        link.pendingRequests.clear();
        link.callbacks.clear();
        link.retryCount = 0;
        link.state = ConnectionState.SCANNING;
        // The scan timeout comes from the SDK's preferences under key_scan_advertise_timeout,
        // 60000 when nothing is stored there.
        link.gattClient.startScan(KeyStoreUtil.getPreferences(link.context).getInt("key_scan_advertise_timeout", 60000), device.getVehicleId(), null);
        // Never suspends: the answer is a boxed Boolean returned at once, and the continuation
        // goes unused.
        return Boolean.TRUE;
    }

    /**
     * Sends the linked key box its challenge, the server's time data for it (Base64), or the frame
     * of none when null; false without an authenticated link.
     */
    public final boolean startEntry(String serverTime) {
        // Base64.decode with flags 0, the default, throws IllegalArgumentException for text that
        // is not valid Base64.
        return getSdk().sendChallenge(serverTime == null ? null : Base64.decode(serverTime, 0));
    }
}

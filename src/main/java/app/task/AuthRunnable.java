/*
 * Runs one of several ID-app handshakes or small UI actions on a single captured object, picked by
 * the integer selector. The three handshakes (types 2, 3 and 4) follow the same pattern. Each
 * binds a service, waits on a CountDownLatch until it is counted down elsewhere, and calls
 * checkService. It then waits on a second latch and reads activity.resultCode, and unbinds in a
 * finally block. A check result of -10 leads to a second locked phase that binds a custom service
 * and calls registerService in the same way, and the final numeric outcome is mapped to a finish
 * code on the activity.
 */
package app.task;

import app.core.Logger;

import app.analytics.AnalyticsEvent;
import app.analytics.AppCallbackStub;
import app.analytics.AuthHelper;
import app.analytics.AuthResponse;
import app.analytics.AuthSession;
import app.analytics.BaseAuthActivity;
import app.analytics.RpCookieStore;
import app.analytics.ServiceConfiguration;

import android.os.RemoteException;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.openidconnectsdk.auth.DocomoIdEventReceiver;
import com.ixvano.android.openidconnectsdk.auth.GetIdStatusActivity;
import com.ixvano.android.openidconnectsdk.auth.IdAppAuthorizationActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCIdentificationActivity;

import idapp.IdAppCustomService;
import idapp.IdAppService;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DrawerBinding;

import timber.log.Timber;

/**
 * Single Runnable that carries an action selector and one target object. run() casts target to the
 * type that selector expects, so a type and target that do not match fail with ClassCastException
 * when run, not when constructed.
 * (The minifier had also merged runnables of libraries into this class: WorkManager, emoji2,
 * Material, Firebase, lifecycle and others. Those stand in their libraries, so only the app's
 * types 1 to 4, 11, 14 and 15 are here.)
 */
public final class AuthRunnable
    implements Runnable
{
    // Selects which action run() performs on the captured target.
    public final int type;
    /**
     * The object run() acts on; its required runtime type depends on type, for example
     * OIDCIdentificationActivity for 4 and WebView for 15.
     */
    public final Object target;

    /**
     * Nothing is checked here; a type without a case does nothing when run.
     */
    public AuthRunnable(int type, Object target)
    {
        // Both fields are final, so a runnable always performs the same action on the same object
        // each time it runs.
        this.type = type;
        this.target = target;
    }

    /**
     * Type 4 handshake: a locked check phase, an optional locked registration phase, then either
     * startIdApp or finishWithResult with an error code. The activity's monitor is released
     * between the two phases.
     */
    private final void runIdentificationCheck()
    {
        // A target of another type throws ClassCastException here, before any binding happens.
        OIDCIdentificationActivity activity = (OIDCIdentificationActivity) target;
        int requestCode = OIDCIdentificationActivity.NONE;
        int registerResult;
        int checkResult;
        checked: {
            notChecked: {
                // Latches and resultCode are reset and read while holding the activity's monitor,
                // so another runnable on the same activity waits for this phase to end.
                synchronized (activity) {
                    // Starts at -1 so that the normal exits of the registration phase, which do
                    // not assign it (bind failed or registerService non-zero), later map to -4003.
                    registerResult = -1;
                    // Reset so a value left by an earlier handshake is not read as this one's
                    // result; the exception path below reads resultCode, which stays -1 unless set
                    // while waiting.
                    activity.resultCode = -1;
                    failed: {
                        unbound: {
                            rejected: {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    // The latch is created before binding so it already exists
                                    // when a countdown for this bind can happen; created after, an
                                    // early countdown could land on an old latch and await would
                                    // block.
                                    activity.dimLatch = new CountDownLatch(1);
                                    // On a failed bind control goes to the unbound exit, the
                                    // finally block still runs unbindDimService, and checkResult
                                    // ends as -1.
                                    if (!activity.bindDimService()) {
                                        break unbound;
                                    }
                                    // Blocks this thread until the latch is counted down; an
                                    // interrupt throws InterruptedException and takes the failed
                                    // path.
                                    activity.dimLatch.await();
                                    // Created before checkService is called so that a result
                                    // delivered before the await below is not missed.
                                    activity.customBindLatch = new CountDownLatch(1);
                                    IdAppService idAppService = activity.dimService;
                                    String clientId = activity.serviceKey;
                                    AppCallbackStub listener = activity.serviceListener;
                                    // A non-zero return means the call was not accepted, so no
                                    // result will be awaited; break rejected leads to checkResult
                                    // -1 without waiting.
                                    if (idAppService.checkService(clientId, listener) != 0) {
                                        break rejected;
                                    }
                                    activity.customBindLatch.await();
                                    // Success path: the value written to resultCode while this
                                    // thread waited on customBindLatch.
                                    checkResult = activity.resultCode;
                                } catch (InterruptedException e) {
                                    // Logged only; break failed then reads resultCode instead of
                                    // using -1.
                                    Timber.e(e);
                                    break failed;
                                } catch (RemoteException e) {
                                    Timber.e(e);
                                    break failed;
                                } finally {
                                    // Runs on every exit, including the labelled breaks, so the
                                    // service is unbound even when bindDimService returned false.
                                    activity.unbindDimService();
                                }
                                // Skips both fallback assignments below so the awaited checkResult
                                // is kept.
                                break checked;
                            }
                        }
                        // Reached from the unbound and rejected exits; both end in checkResult -1.
                        break notChecked;
                    }
                    // Exception path: whatever resultCode holds, normally the -1 set above.
                    checkResult = activity.resultCode;
                    break checked;
                }
            }
            // Example: a failed bind gives -1, which matches none of 1, -12, -10 or -7 and ends in
            // finishWithResult(-4003).
            checkResult = -1;
        }
        // Outcome table: 1 and -12 go straight to startIdApp, -10 starts registration, -7 finishes
        // with -4002, and any other value finishes with -4003.
        if (checkResult != 1 && checkResult != -12) {
            if (checkResult == -10) {
                registered: {
                    // The monitor is taken again for registration; resultCode is reset again so
                    // the check result cannot be mistaken for the registration result.
                    synchronized (activity) {
                        activity.resultCode = -1;
                        registerFailed: {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // Same latch-before-bind order as the check phase, here for the
                                // custom service.
                                activity.dimLatch = new CountDownLatch(1);
                                if (activity.bindCustomService()) {
                                    activity.dimLatch.await();
                                    activity.customBindLatch = new CountDownLatch(1);
                                    // The fully qualified name of the event receiver class is
                                    // passed in all four name arguments of registerService.
                                    String name = DocomoIdEventReceiver.class.getName();
                                    IdAppCustomService customService = activity.customService;
                                    String clientId = activity.serviceKey;
                                    AppCallbackStub listener = activity.serviceListener;
                                    // Only a zero return waits for a result; any other return
                                    // leaves registerResult at -1.
                                    if (customService.registerService(clientId, name, name, name, name, listener) == 0) {
                                        activity.customBindLatch.await();
                                        registerResult = activity.resultCode;
                                    }
                                }
                            } catch (InterruptedException e) {
                                // Logged, then break registerFailed reads resultCode below.
                                Timber.e(e);
                                break registerFailed;
                            } catch (RemoteException e) {
                                Timber.e(e);
                                break registerFailed;
                            } finally {
                                // Always unbinds the custom service, matching the bind attempted
                                // above.
                                activity.unbindCustomService();
                            }
                            // Normal exit keeps registerResult as assigned in the try block, or -1
                            // if it never was.
                            break registered;
                        }
                        // Exception path: takes resultCode, normally -1 from the reset above.
                        registerResult = activity.resultCode;
                    }
                }
                // 0 and 2 count as registered and go on to startIdApp; -8 gives -6004, -3 gives
                // -4005, -2 gives -4006, anything else gives -4003. Example: registerService
                // returns 1, registerResult stays -1, and the activity finishes with -4003.
                if (registerResult != 0 && registerResult != 2) {
                    if (registerResult == -8) {
                        activity.finishWithResult(-6004);
                    } else if (registerResult == -3) {
                        activity.finishWithResult(-4005);
                    } else if (registerResult == -2) {
                        activity.finishWithResult(-4006);
                    } else {
                        activity.finishWithResult(-4003);
                    }
                } else if (!activity.startIdApp()) {
                    AuthHelper.clear(activity);
                    activity.finishWithResult(-999);
                }
            } else if (checkResult == -7) {
                activity.finishWithResult(-4002);
            } else {
                activity.finishWithResult(-4003);
            }
        } else if (!activity.startIdApp()) {
            AuthHelper.clear(activity);
            activity.finishWithResult(-999);
        }
    }


    @Override
    public final void run()
    {
        // Shared by cases 1 and 2; -1 stands for no result, so failures that never assign it take
        // the error branch.
        int result = -1;
        switch (type) {
            case 1:
                {
                    // Type 1: a single ID status query with no latches.
                    GetIdStatusActivity activity = (GetIdStatusActivity) target;
                    int requestCode = GetIdStatusActivity.DEFAULT_REQUEST_CODE;
                    synchronized (activity) {
                        // Called while holding the activity's monitor, before binding.
                        Logger.logStart();
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // The bind result is used directly with no wait; if it fails,
                            // getIdStatus is not called and result stays -1.
                            if (activity.bindIdAppService()) {
                                IdAppService idAppService = activity.idAppService;
                                int appRequestId = activity.appRequestId;
                                String accountId = activity.accountId;
                                String serviceKey = activity.serviceKey;
                                String tokenStatusCode = activity.tokenStatusCode;
                                AppCallbackStub listener = activity.serviceListener;
                                // Only the call's return code is examined here; 0 means accepted.
                                result = idAppService.getIdStatus(appRequestId, accountId, serviceKey, tokenStatusCode, listener);
                            }
                        } catch (InterruptedException | RemoteException e) {
                            Timber.e(e);
                        } finally {
                            // Unbinds on every exit, including after a failed bind.
                            activity.unbindIdAppService();
                        }
                    }
                    // Any non-zero value, including -1 from a failed bind or a caught exception,
                    // finishes with -10999; on 0 this runnable leaves the activity running.
                    if (result != 0) {
                        activity.finishWithResult(-10999);
                    }
                    return;
                }
            case 2:
                {
                    // Same check-then-register handshake as runIdentificationCheck, but the client
                    // id comes from the stored session and failures are recorded on
                    // authTracker.
                    IdAppAuthorizationActivity activity = (IdAppAuthorizationActivity) target;
                    // Same structure as runIdentificationCheck, except that the result of the
                    // check phase is not stored in registerResult.
                    int requestCode = IdAppAuthorizationActivity.DEFAULT_REQUEST_CODE;
                    int checkResult;
                    checked: {
                        notChecked: {
                            synchronized (activity) {
                                activity.resultCode = -1;
                                failed: {
                                    unbound: {
                                        rejected: {
                                            try {
                                                if (false) {
                                                    throw (RemoteException) null;
                                                }
                                                // Created before bindIdAppService for the same
                                                // reason as in the type 4 check.
                                                activity.idAppBindLatch = new CountDownLatch(1);
                                                if (!activity.bindIdAppService()) {
                                                    break unbound;
                                                }
                                                activity.idAppBindLatch.await();
                                                activity.customBindLatch = new CountDownLatch(1);
                                                // Called after the bind wait and before the stored
                                                // session is read.
                                                AuthHelper.clear(activity);
                                                // The client id is taken from the stored session:
                                                // from the response's request configuration when a
                                                // response exists, otherwise from the session's own
                                                // configuration.
                                                AuthSession session = RpCookieStore.getInstance(AuthHelper.context).getInfo();
                                                AuthResponse response = session.response;
                                                ServiceConfiguration configuration;
                                                if (response != null) {
                                                    configuration = response.request.configuration;
                                                } else {
                                                    configuration = session.configuration;
                                                }
                                                // A missing configuration passes a null client id to
                                                // checkService.
                                                String clientId = configuration == null ? null : configuration.clientId;
                                                IdAppService idAppService = activity.idAppService;
                                                AppCallbackStub listener = activity.serviceListener;
                                                // Non-zero means not accepted; leads to checkResult
                                                // -1 without waiting.
                                                if (idAppService.checkService(clientId, listener) != 0) {
                                                    break rejected;
                                                }
                                                activity.customBindLatch.await();
                                                checkResult = activity.resultCode;
                                            } catch (InterruptedException e) {
                                                Timber.e(e);
                                                // The exception and the method name "checkService"
                                                // are recorded only when a tracker exists.
                                                AnalyticsEvent tracker = activity.authTracker;
                                                if (tracker != null) {
                                                    tracker.setException(e);
                                                    activity.authTracker.setMethodName("checkService");
                                                }
                                                break failed;
                                            } catch (RemoteException e) {
                                                Timber.e(e);
                                                AnalyticsEvent tracker = activity.authTracker;
                                                if (tracker != null) {
                                                    tracker.setException(e);
                                                    activity.authTracker.setMethodName("checkService");
                                                }
                                                break failed;
                                            } finally {
                                                // Runs on every exit from the check phase.
                                                activity.unbindIdAppService();
                                            }
                                            break checked;
                                        }
                                    }
                                    break notChecked;
                                }
                                // Exception path: resultCode, normally the -1 reset above.
                                checkResult = activity.resultCode;
                                break checked;
                            }
                        }
                        // Bind failure or rejection; -1 later maps to -4003.
                        checkResult = -1;
                    }
                    // Same outcome table as type 4: 1 or -12 start the ID app, -10 registers, -7
                    // gives -4002, others -4003.
                    if (checkResult != 1 && checkResult != -12) {
                        if (checkResult == -10) {
                            registered: {
                                synchronized (activity) {
                                    activity.resultCode = -1;
                                    registerFailed: {
                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }
                                            // Same latch-before-bind order, here for the custom
                                            // service bind.
                                            activity.idAppBindLatch = new CountDownLatch(1);
                                            if (activity.bindIdAppServiceCustom()) {
                                                activity.idAppBindLatch.await();
                                                activity.customBindLatch = new CountDownLatch(1);
                                                AuthHelper.clear(activity);
                                                // The client id for registerService is resolved
                                                // again from the stored session in the same way as
                                                // in the check phase.
                                                AuthSession session = RpCookieStore.getInstance(AuthHelper.context).getInfo();
                                                AuthResponse response = session.response;
                                                ServiceConfiguration configuration;
                                                if (response != null) {
                                                    configuration = response.request.configuration;
                                                } else {
                                                    configuration = session.configuration;
                                                }
                                                String clientId = configuration == null ? null : configuration.clientId;
                                                String name = DocomoIdEventReceiver.class.getName();
                                                IdAppCustomService customService = activity.customService;
                                                AppCallbackStub listener = activity.serviceListener;
                                                // Only a zero return waits; otherwise result keeps
                                                // the -1 set at the top of run().
                                                if (customService.registerService(clientId, name, name, name, name, listener) == 0) {
                                                    activity.customBindLatch.await();
                                                    result = activity.resultCode;
                                                }
                                            }
                                        } catch (InterruptedException e) {
                                            Timber.e(e);
                                            // Recorded under the method name "registerService" so
                                            // tracker entries show which phase failed.
                                            AnalyticsEvent tracker = activity.authTracker;
                                            if (tracker != null) {
                                                tracker.setException(e);
                                                activity.authTracker.setMethodName("registerService");
                                            }
                                            break registerFailed;
                                        } catch (RemoteException e) {
                                            Timber.e(e);
                                            AnalyticsEvent tracker = activity.authTracker;
                                            if (tracker != null) {
                                                tracker.setException(e);
                                                activity.authTracker.setMethodName("registerService");
                                            }
                                            break registerFailed;
                                        } finally {
                                            // Unbinds the custom connection on every exit.
                                            activity.unbindIdAppServiceCustom();
                                        }
                                        break registered;
                                    }
                                    // Exception path: resultCode, normally -1.
                                    result = activity.resultCode;
                                }
                            }
                            // Same mapping as type 4, except that -8 finishes with -4004 here
                            // instead of -6004.
                            if (result != 0 && result != 2) {
                                if (result == -8) {
                                    activity.finishWithResult(-4004);
                                } else if (result == -3) {
                                    activity.finishWithResult(-4005);
                                } else if (result == -2) {
                                    activity.finishWithResult(-4006);
                                } else {
                                    activity.finishWithResult(-4003);
                                }
                            } else if (!activity.startIdApp()) {
                                AuthHelper.clear(activity);
                                AnalyticsEvent tracker = activity.authTracker;
                                if (tracker != null) {
                                    // -921 marks a startIdApp failure after registration, and -920
                                    // below marks one after a direct check, so the tracker tells
                                    // the two paths apart.
                                    tracker.setHttpStatusCode(-921);
                                }
                                activity.finishWithResult(-999);
                            }
                        } else if (checkResult == -7) {
                            activity.finishWithResult(-4002);
                        } else {
                            activity.finishWithResult(-4003);
                        }
                    } else if (!activity.startIdApp()) {
                        AuthHelper.clear(activity);
                        AnalyticsEvent tracker = activity.authTracker;
                        if (tracker != null) {
                            tracker.setHttpStatusCode(-920);
                        }
                        activity.finishWithResult(-999);
                    }
                    return;
                }
            case 3:
                {
                    // Type 3 uses plainService, idleConnection, connectedLatch and authLatch in
                    // the roles the other handshakes give to their own service, listener and latch
                    // fields.
                    BaseAuthActivity activity = (BaseAuthActivity) target;
                    int checkResult;
                    checked: {
                        notChecked: {
                            synchronized (activity) {
                                // Called inside the lock, as in type 1.
                                Logger.logStart();
                                activity.resultCode = -1;
                                failed: {
                                    unbound: {
                                        rejected: {
                                            try {
                                                if (false) {
                                                    throw (RemoteException) null;
                                                }
                                                // Created before bindIdAppService for the same
                                                // reason as in the type 4 check.
                                                activity.connectedLatch = new CountDownLatch(1);
                                                if (!activity.bindIdAppService()) {
                                                    break unbound;
                                                }
                                                activity.connectedLatch.await();
                                                activity.authLatch = new CountDownLatch(1);
                                                IdAppService idAppService = activity.plainService;
                                                String clientId = activity.serviceKey;
                                                AppCallbackStub listener = activity.idleConnection;
                                                // A non-zero return skips the wait and leads to
                                                // checkResult -1.
                                                if (idAppService.checkService(clientId, listener) != 0) {
                                                    break rejected;
                                                }
                                                activity.authLatch.await();
                                                checkResult = activity.resultCode;
                                            } catch (InterruptedException e) {
                                                Timber.e(e);
                                                break failed;
                                            } catch (RemoteException e) {
                                                Timber.e(e);
                                                break failed;
                                            } finally {
                                                // Always unbinds plainService, even after a failed
                                                // bind.
                                                activity.unbindPlainService();
                                            }
                                            break checked;
                                        }
                                    }
                                    break notChecked;
                                }
                                // Exception path: resultCode, normally -1.
                                checkResult = activity.resultCode;
                                break checked;
                            }
                        }
                        checkResult = -1;
                    }
                    // Only 1 goes on to awaitToken; unlike types 2 and 4, -12 does not proceed and
                    // is passed to finishWithError as is further down.
                    if (checkResult == 1) {
                        // Any non-zero return clears state through AuthHelper and finishes with
                        // -999.
                        if (activity.awaitToken() != 0) {
                            AuthHelper.clear(activity);
                            activity.finishWithError(-999);
                        }
                    } else if (checkResult == -10) {
                        registered: {
                            synchronized (activity) {
                                Logger.logStart();
                                // Reset under the lock again before the registration phase.
                                activity.resultCode = -1;
                                registerFailed: {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        activity.connectedLatch = new CountDownLatch(1);
                                        if (activity.bindCustomService()) {
                                            activity.connectedLatch.await();
                                            activity.authLatch = new CountDownLatch(1);
                                            String name = DocomoIdEventReceiver.class.getName();
                                            IdAppCustomService customService = activity.customService;
                                            String clientId = activity.serviceKey;
                                            AppCallbackStub listener = activity.idleConnection;
                                            // Only a zero return waits on authLatch; otherwise
                                            // result stays -1 and ends in -4003.
                                            if (customService.registerService(clientId, name, name, name, name, listener) == 0) {
                                                activity.authLatch.await();
                                                result = activity.resultCode;
                                            }
                                        }
                                    } catch (InterruptedException e) {
                                        Timber.e(e);
                                        break registerFailed;
                                    } catch (RemoteException e) {
                                        Timber.e(e);
                                        break registerFailed;
                                    } finally {
                                        activity.unbindCustomService();
                                    }
                                    break registered;
                                }
                                // Exception path: resultCode, normally -1.
                                result = activity.resultCode;
                            }
                        }
                        // 0 or 2 go on to awaitToken; -8 gives -6004, -3 gives -4005, -2 gives
                        // -4006, anything else gives -4003.
                        if (result != 0 && result != 2) {
                            if (result == -8) {
                                activity.finishWithError(-6004);
                            } else if (result == -3) {
                                activity.finishWithError(-4005);
                            } else if (result == -2) {
                                activity.finishWithError(-4006);
                            } else {
                                activity.finishWithError(-4003);
                            }
                        } else if (activity.awaitToken() != 0) {
                            AuthHelper.clear(activity);
                            activity.finishWithError(-999);
                        }
                    } else if (checkResult == -7) {
                        activity.finishWithError(-4002);
                    } else if (checkResult == -12) {
                        // Example: checkService leads to -12, so the activity finishes with -12
                        // itself.
                        activity.finishWithError(checkResult);
                    } else {
                        activity.finishWithError(-4003);
                    }
                    return;
                }
            case 4:
                runIdentificationCheck();
                return;
            case 11:
                {
                    // Type 11: hides the attention card in the main screen's drawer layout.
                    int flag = MainActivity.defaultFlag;
                    MainActivity activity = (MainActivity) target;
                    DrawerBinding binding = activity.binding;
                    // A binding that was never set makes the helper throw for "binding", so the
                    // throw that follows is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View overlay = binding.attentionView.cardView;
                    // 8 is View.GONE; the card is removed from layout first, and the fade-out
                    // animation then runs on it.
                    overlay.setVisibility(8);
                    overlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.custom_fade_out));
                    // isToastShown is cleared once the attention card has been dismissed.
                    activity.getErrorHandler().isToastShown = false;
                    return;
                }
            case 14:
                ((HomeFragment) target).updateLocationButtonMargin();
                return;
            // Type 15 stops the current load of the WebView; types 14 and 15 do nothing else.
            case 15:
                ((WebView) target).stopLoading();
                return;
        }
    }
}

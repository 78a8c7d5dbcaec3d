/*
 * Handles the buttons of the activity's error dialog, and the kind fixed at construction picks
 * which button path runs. Kind 0 runs the main follow-up for the stored ErrorType. Any other kind
 * runs the alternate one, which acts only for IdM read errors and for the Skb errors that offer a
 * support call. Both paths first clear the error handler's isShowingError flag, then compare the
 * type with singleton instances or test its subclass. Types without a branch only get that flag
 * cleared.
 */
package app.navigation;

import app.skb.AppPreferences;
import app.skb.ResultCode;
import app.skb.SkbResetCoroutineKt;
import app.skb.ReservationRetryCoroutine;
import app.skb.SkbKeySessionManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.ConfirmUseEndCoroutine;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.IdmRegistrationCheck;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.quanorex.viewmodel.StartupViewModel;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.SchemeType;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.fragment.IdmRegistrationFragment;
import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment;
import com.ixvano.android.dcarshare.ui.fragment.SkbUseStartDialogFragment;

import app.ui.WebViewAction;

import com.ixvano.android.dcarshare.NavGraphDirections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.util.NotificationSettingsIntents;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.core.Logger;

import util.NetworkUtil;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final ErrorType errorType;

    public ErrorDialogClickListener(@NonNull MainActivity activity, @NonNull ErrorType errorType, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.errorType = errorType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Kotlin checks below test these locals for null. A null activity or type throws
        // before anything else happens.
        MainActivity this_ = this.activity;
        ErrorType type = this.errorType;
        switch (this.kind) {
            case 0: {
                int i = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(type, "$type");
                // Cleared before any branch runs, including those that return early, so the flag
                // is reset whatever the type.
                this_.getErrorHandler().isShowingError = false;
                if (type.equals(ErrorType.AuthenticationError.INSTANCE)) {
                    // Authentication errors and IdM unlock network errors both send the user to
                    // the web view with the home view model's login URL.
                    WebViewAction action = NavGraphDirections.actionGlobalToWebViewFragment(this_.getHomeViewModel().loginUrl);
                    // Navigation goes through the activity's NavController using the generated
                    // global web view action.
                    this_.getNavController().navigate(action);
                } else if (type.equals(ErrorType.IdmUnlockNetWorkError.INSTANCE)) {
                    WebViewAction action = NavGraphDirections.actionGlobalToWebViewFragment(this_.getHomeViewModel().loginUrl);
                    this_.getNavController().navigate(action);
                } else if (type.equals(ErrorType.IdmDetailApiErrorForRegistration.INSTANCE)) {
                    // Only an IdmRegistrationFragment on screen is told about the failure. Any
                    // other fragment, or none, leaves the error without further action.
                    Fragment fragment = this_.getCurrentFragment();
                    if (fragment != null && (fragment instanceof IdmRegistrationFragment)) {
                        ((IdmRegistrationFragment) fragment).onRegistrationError();
                    }
                } else if (type.equals(ErrorType.IdmEntryError.INSTANCE)) {
                    Fragment fragment2 = this_.getCurrentFragment();
                    if (fragment2 != null && (fragment2 instanceof IdmRegistrationFragment)) {
                        ((IdmRegistrationFragment) fragment2).onRegistrationError();
                    }
                } else if (type instanceof ErrorType.IdmDetailApiError) {
                    String url = ((ErrorType.IdmDetailApiError) type).getUrl();
                    // An empty URL skips the check. Otherwise IdmRegistrationCheck runs as a
                    // coroutine in the router view model's scope and is cancelled when that view
                    // model is cleared.
                    if (url.length() > 0) {
                        UrlRouterViewModel model = this_.getRemoteConfig();
                        model.getClass();
                        Intrinsics.checkNotNullParameter(url, "url");
                        IdmRegistrationCheck registrationCheck = new IdmRegistrationCheck(model, url);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> registrationCheck.invoke(continuation));
                    }
                } else if (type.equals(ErrorType.EmulatorOrDebugModeCheckError.INSTANCE)) {
                    // Kills the app's own process outright.
                    Process.killProcess(Process.myPid());
                } else if (type.equals(ErrorType.VersionInfoUpdateFailure.INSTANCE)) {
                    this_.getMainViewModel().reload(true);
                } else if (type instanceof ErrorType.MapInitializeFailure) {
                    ErrorType.MapInitializeFailure failure = (ErrorType.MapInitializeFailure) type;
                    boolean retry = failure.getRetry();
                    Object[] args = new Object[0];
                    Logger.log(args);
                    // With retry false the map failure is only logged. With retry true the network
                    // is checked first.
                    if (failure.getRetry()) {
                        Context baseContext = this_.getBaseContext();
                        Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                        // When offline, the nav host fragment is navigated to destination
                        // 2131230797 and the handler returns. With no nav host nothing happens.
                        if (!NetworkUtil.isNetworkAvailable(baseContext)) {
                            Logger.log();
                            Fragment fragment3 = this_.getNavHostFragment();
                            if (fragment3 != null) {
                                FragmentNavigator.navigate(fragment3, 2131230797);
                                return;
                            }
                            return;
                        }
                        Logger.log();
                        // When online, the activity's init coroutine is relaunched in its
                        // lifecycle scope, so it stops if the activity is destroyed.
                        MainActivityInitCoroutine mapRetry = new MainActivityInitCoroutine(this_);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> mapRetry.run(continuation));
                    }
                } else if (type.equals(ErrorType.MapNotSupport.INSTANCE)) {
                    // Closes the activity and removes its task from the recents list.
                    this_.finishAndRemoveTask();
                } else if (type.equals(ErrorType.InitializeError.INSTANCE)) {
                    StartupViewModel startupViewModel = this_.getStartupViewModel();
                    startupViewModel.getClass();
                    if (type.equals(ErrorType.InitializeError.INSTANCE)) {
                        Context applicationContext = startupViewModel.getAppContext();
                        // When offline, an icon event is posted on the startup view model instead
                        // of initializing. Only a connected device reruns initialize.
                        if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
                            Integer dialogIcon = 2131230797;
                            startupViewModel.getDialogIconEvent().setValue(dialogIcon);
                            return;
                        }
                        startupViewModel.initialize();
                    }
                } else if (type.equals(ErrorType.ToyotaShareConfirmUseEnd.INSTANCE)) {
                    QuanoRexViewModel modelScope = this_.getAnalytics();
                    modelScope.getClass();
                    // The use-end confirmation runs on the main dispatcher within the analytics
                    // view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(modelScope), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ConfirmUseEndCoroutine(modelScope, null));
                } else if (type.equals(ErrorType.BluetoothPermissionDenied.INSTANCE)) {
                    // Sets the activity's mIsSuppressResumeCheck flag, then opens the system app
                    // details screen for the fixed package name.
                    this_.mIsSuppressResumeCheck = true;
                    this_.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.ixvano.android.dcarshare")));
                } else if (type.equals(ErrorType.SkbRequestNotification.INSTANCE)) {
                    Context baseContext2 = this_.getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext2, "getBaseContext(...)");
                    // Opens the intent built by NotificationSettingsIntents for the base context.
                    this_.startActivity(NotificationSettingsIntents.createNotificationSettingsIntent(baseContext2));
                } else if (type.equals(ErrorType.SkbRequestSound.INSTANCE)) {
                    // Sound requests and auth errors share this routing. HomeFragment refreshes
                    // the use state, and OutOfServiceFragment does nothing.
                    // SkbUseStartDialogFragment is closed before the refresh. Any other fragment
                    // pops back to destination 2131231261, keeping that destination because
                    // inclusive is false.
                    Fragment fragment2 = this_.getCurrentFragment();
                    if (fragment2 != null) {
                        if (fragment2 instanceof HomeFragment) {
                            this_.getAnalytics().refreshUseState(true);
                        } else if (!(fragment2 instanceof OutOfServiceFragment)) {
                            if (fragment2 instanceof SkbUseStartDialogFragment) {
                                ((SkbUseStartDialogFragment) fragment2).closeDialog();
                                this_.getAnalytics().refreshUseState(true);
                            } else {
                                this_.getNavController().popBackStack(2131231261, false);
                            }
                        }
                    }
                } else if (type.equals(ErrorType.SkbAuthError.INSTANCE)) {
                    // Same fragment routing as the SkbRequestSound branch.
                    Fragment fragment4 = this_.getCurrentFragment();
                    if (fragment4 != null) {
                        if (fragment4 instanceof HomeFragment) {
                            this_.getAnalytics().refreshUseState(true);
                        } else if (!(fragment4 instanceof OutOfServiceFragment)) {
                            if (fragment4 instanceof SkbUseStartDialogFragment) {
                                ((SkbUseStartDialogFragment) fragment4).closeDialog();
                                this_.getAnalytics().refreshUseState(true);
                            } else {
                                this_.getNavController().popBackStack(2131231261, false);
                            }
                        }
                    }
                } else if (type.equals(ErrorType.SkbReturnFailure.INSTANCE)) {
                    // Only retries the reservation. Unlike the unexpected-error branches, it does
                    // no fragment routing.
                    SkbKeySessionManager keyManager = this_.getUpdateScheduler();
                    keyManager.getClass();
                    // The retry coroutine runs with the key session manager itself as its scope.
                    BuildersKt.launch(keyManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReservationRetryCoroutine(keyManager, null));
                } else if (type.equals(ErrorType.SkbUnexpectedError.INSTANCE)) {
                    SkbKeySessionManager keyMgr2 = this_.getUpdateScheduler();
                    keyMgr2.getClass();
                    // The reset is launched on a fresh scope over the manager's IO dispatcher and
                    // is not awaited. The fragment routing below therefore runs without waiting
                    // for the reset.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(keyMgr2.getIoDispatcher()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SkbResetCoroutineKt.skbResetCoroutine(scope, keyMgr2, continuation));
                    Fragment fragment5 = this_.getCurrentFragment();
                    if (fragment5 != null) {
                        // Unlike the sound and auth branches, this routing has no
                        // OutOfServiceFragment exception, so that fragment takes the pop-back
                        // path.
                        if (fragment5 instanceof HomeFragment) {
                            this_.getAnalytics().refreshUseState(true);
                        } else if (fragment5 instanceof SkbUseStartDialogFragment) {
                            ((SkbUseStartDialogFragment) fragment5).closeDialog();
                            this_.getAnalytics().refreshUseState(true);
                        } else {
                            this_.getNavController().popBackStack(2131231261, false);
                        }
                    }
                } else if (type.equals(ErrorType.SkbUnexpectedErrorWithCall.INSTANCE)) {
                    SkbKeySessionManager keyMgr3 = this_.getUpdateScheduler();
                    keyMgr3.getClass();
                    // Same reset and routing as SkbUnexpectedError. The alternate kind handles
                    // this type by dialing support instead.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(keyMgr3.getIoDispatcher()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SkbResetCoroutineKt.skbResetCoroutine(scope, keyMgr3, continuation));
                    Fragment fragment6 = this_.getCurrentFragment();
                    if (fragment6 != null) {
                        if (fragment6 instanceof HomeFragment) {
                            this_.getAnalytics().refreshUseState(true);
                        } else if (fragment6 instanceof SkbUseStartDialogFragment) {
                            ((SkbUseStartDialogFragment) fragment6).closeDialog();
                            this_.getAnalytics().refreshUseState(true);
                        } else {
                            this_.getNavController().popBackStack(2131231261, false);
                        }
                    }
                } else if (type.equals(ErrorType.TerminalIdRegisterError.INSTANCE)) {
                    PushTokenRegistrationCoroutine pushTokenRegistration = new PushTokenRegistrationCoroutine(this_);
                    // Registration is retried on the IO dispatcher within the activity's lifecycle
                    // scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> pushTokenRegistration.run(continuation));
                } else if (type.equals(ErrorType.LocationPermissionDenied.INSTANCE)) {
                    // Opens app details for the running package name. Unlike the Bluetooth branch,
                    // it adds the default category and the launch flag 268435456.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this_.getPackageName()));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(268435456);
                    this_.startActivity(intent);
                } else if (type.equals(ErrorType.LocationSettingsDisabled.INSTANCE)) {
                    // Opens the system location source settings screen.
                    this_.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                // Types with no branch here reach this return having only cleared the flag.
                return;
            }
            default: {
                int i = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(type, "$type");
                // Cleared before the type check, as in kind 0.
                this_.getErrorHandler().isShowingError = false;
                if (type instanceof ErrorType.IdmGetError) {
                    // IdM read errors hand their URL to handleIdmUnlock with
                    // ResultCode.FELICA_FAILED.
                    this_.getRemoteConfig().handleIdmUnlock(((ErrorType.IdmGetError) type).getUrl(), ResultCode.FELICA_FAILED);
                } else if (type.equals(ErrorType.SkbRetry.INSTANCE)
                        || type.equals(ErrorType.SkbNotReturnCar.INSTANCE)
                        || type.equals(ErrorType.SkbReturnFailureWithCall.INSTANCE)
                        || type.equals(ErrorType.SkbUnexpectedErrorWithCall.INSTANCE)) {
                    // dial the stored phone number without its hyphens
                    AppPreferences preferences = this_.getSettings();
                    preferences.getClass();
                    String number = preferences.getBusinessPersonSupportCenter().replace("-", "");
                    try {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call. For example, a stored 12-34 becomes the tel scheme's
                        // raw value followed by 1234.
                        intent.setData(Uri.parse(SchemeType.Tel.INSTANCE.getRawValue() + number));
                        this_.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the dial intent, startActivity throws, and a
                        // CooperationDisabled error is posted in its place.
                        this_.getErrorHandler().postError(ErrorType.CooperationDisabled.INSTANCE);
                    }
                }
                return;
            }
        }
    }

}

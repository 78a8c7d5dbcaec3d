/*
 * Receives activity results for the web view screen, and the case index chooses which launcher
 * result it handles. Case 0 takes a camera activity result and case 1 a picked image Uri; each
 * hands the value to a handler run as a coroutine in the shared view model's scope. The default
 * case takes a map of permission results. Using the permission type the fragment saved before
 * asking, it navigates, opens the picture picker, reports a script back to the web page or posts
 * an error.
 */
package app.ui.handlers;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.CameraResultHandler;
import app.quanorex.viewmodel.ImageUriHandler;
import app.quanorex.viewmodel.ToastErrorViewModel;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.navigation.FragmentNavigator;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.common.ApprovalType;
import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.common.WebViewIF;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.core.Logger;
import timber.log.Timber;

public final class WebViewPermissionCallback implements ActivityResultCallback {
    /**
     * Fixed per instance; each branch casts the result to its own type, so a launcher given the
     * wrong index fails with ClassCastException.
     */
    public final int caseIndex;
    public final WebViewFragment fragment;

    public WebViewPermissionCallback(WebViewFragment webViewFragment, int i) {
        this.caseIndex = i;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        switch (caseIndex) {
            case 0: {
                ActivityResult result = (ActivityResult) p0;
                WebViewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UrlRouterViewModel sharedViewModel = fragment.getSharedViewModel();
                int resultCode = result.getResultCode();
                // getClass here only forces a null check: a null view model throws
                // NullPointerException before the handler is built.
                sharedViewModel.getClass();
                CameraResultHandler cameraResultHandler = new CameraResultHandler(resultCode, result.getData(), sharedViewModel);
                // launch returns at once and the result is processed later in viewModelScope, so
                // the work is cancelled if that view model is cleared first.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> cameraResultHandler.invoke((Continuation) continuation));
                return;
            }
            case 1: {
                Uri uri = (Uri) p0;
                WebViewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UrlRouterViewModel sharedViewModel = fragment.getSharedViewModel();
                sharedViewModel.getClass();
                // The Uri is passed on unchecked; ImageUriHandler receives it as is inside the
                // coroutine.
                ImageUriHandler imageUriHandler = new ImageUriHandler(uri, sharedViewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> imageUriHandler.invoke((Continuation) continuation));
                return;
            }
            default: {
                Object[] objArr;
                Map.Entry entry;
                boolean value;

                Iterator iterator;
                WebViewFragment fragment = this.fragment;
                Map it = (Map) p0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // savedStatus holds the permission type saved before the request; when it is null
                // the whole result is dropped without any action.
                Number savedStatus = fragment.savedStatus;
                if (savedStatus != null) {
                    int status = savedStatus.intValue();
                    try {
                        // The loop stops at the first denied permission, so entry stays null only
                        // when every permission was granted or the map is empty; for example
                        // {camera=true, storage=false} stops on storage and makes value true.
                        iterator = it.entrySet().iterator();
                        while (true) {
                            entry = null;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Map.Entry next = (Map.Entry) iterator.next();
                            if (!((Boolean) next.getValue()).booleanValue()) {
                                entry = next;
                                break;
                            }
                        }
                        // true when at least one requested permission was denied
                        value = entry != null;
                        // A status matching none of the four permission types is ignored. Location
                        // results call handleNavigationEvent(0) whether or not any permission was
                        // denied.
                        if (status == PermissionType.Location.INSTANCE.getRawValue()) {
                            fragment.handleNavigationEvent(0);
                        } else if (status == PermissionType.StorageCamera.INSTANCE.getRawValue()) {
                            if (value) {
                                // A denial sends the user to the settings screen; a full grant
                                // opens the picture selector instead.
                                FragmentNavigator.navigate(fragment, R.id.toSettings);
                            } else {
                                fragment.getSharedViewModel().openSelectPicture();
                            }
                        } else if (status == PermissionType.NotifyGet.INSTANCE.getRawValue()) {
                            // The notification result is reported back to the web page through the
                            // modal event as a script naming the permission type last asked for.
                            String approvalType = value ? ApprovalType.Deny.INSTANCE.getRawValue()
                                    : ApprovalType.Allow.INSTANCE.getRawValue();
                            UrlRouterViewModel sharedViewModel = fragment.getSharedViewModel();
                            String url = WebViewIF.GetPermissionState.INSTANCE.notification(sharedViewModel.getLastPermissionType(), approvalType);
                            // setValue needs the main thread, which is where activity result
                            // callbacks arrive.
                            sharedViewModel.getModalEvent().setValue(url);
                        } else if (status == PermissionType.Bluetooth.INSTANCE.getRawValue()) {
                            objArr = new Object[0];
                            // Bluetooth results are always logged, and only a denial posts
                            // BluetoothPermissionDenied, reading navigator through Lazy to get the
                            // ToastErrorViewModel; a full grant does nothing more.
                            Logger.logDebug(objArr);
                            if (value) {
                                ((ToastErrorViewModel) ((Lazy) fragment.navigator).getValue()).postError(ErrorType.BluetoothPermissionDenied.INSTANCE);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception raised while handling the result, such as a map value that
                        // is not a Boolean failing its cast, is logged with Timber and swallowed,
                        // so the result is lost but the callback does not throw.
                        Timber.e(e);
                    }
                }
                return;
            }
        }
    }
}

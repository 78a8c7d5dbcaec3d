/*
 * Receives activity results for a MultipleWebViewDialogFragment, where caseId decides the type of
 * the incoming value. Case 0 gets a camera ActivityResult and case 1 gets an image Uri. Each is
 * wrapped in a handler and launched as a coroutine in the message view model's viewModelScope. The
 * default case gets a permission-to-granted map and acts on it according to the permission type
 * stored in the fragment's pendingTabIndex. The outcome is either a notification posted to the
 * view model's modalEvent, a navigation, or the picture picker.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.CameraResultHandler;
import app.quanorex.viewmodel.ImageUriHandler;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.navigation.FragmentNavigator;
import app.skb.AppPreferences;

import com.ixvano.android.dcarshare.common.ApprovalType;
import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.common.WebViewIF;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import java.util.Iterator;
import java.util.Map;

public final class FragmentResultHandler implements ActivityResultCallback {
    public final int caseId;
    public final MultipleWebViewDialogFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The caller must pair caseId with the matching result contract, because each case casts
        // result without checking it first.
        switch (this.caseId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                MultipleWebViewDialogFragment multipleWebViewDialogFragment = this.fragment;
                // This throws immediately if the handler was built with a null fragment.
                Intrinsics.checkNotNullParameter(multipleWebViewDialogFragment, "this$0");
                UrlRouterViewModel messageViewModel = multipleWebViewDialogFragment.getMessageViewModel();
                int resultCode = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // getClass() acts as a null check, failing here before the handler captures the
                // view model.
                messageViewModel.getClass();
                CameraResultHandler cameraResultHandler = new CameraResultHandler(resultCode, intent, messageViewModel);
                // viewModelScope is cancelled when the view model is cleared, which also stops
                // this camera work.
                BuildersKt.launch(ViewModelKt.getViewModelScope(messageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> cameraResultHandler.invoke(continuation));
                return;
            case 1:
                Uri uri = (Uri) result;
                MultipleWebViewDialogFragment multipleWebViewDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(multipleWebViewDialogFragment2, "this$0");
                UrlRouterViewModel messageViewModel2 = multipleWebViewDialogFragment2.getMessageViewModel();
                messageViewModel2.getClass();
                ImageUriHandler imageUriHandler = new ImageUriHandler(uri, messageViewModel2);
                // The Uri is passed through as it is. Any null handling is left to
                // ImageUriHandler.
                BuildersKt.launch(ViewModelKt.getViewModelScope(messageViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> imageUriHandler.invoke(continuation));
                return;
            default:
                Map map = (Map) result;
                MultipleWebViewDialogFragment multipleWebViewDialogFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(multipleWebViewDialogFragment3, "this$0");
                // pendingTabIndex holds the PermissionType raw value of the pending request. When
                // it is null, the result is dropped and nothing is posted.
                Number number = multipleWebViewDialogFragment3.pendingTabIndex;
                if (number != null) {
                    int requestedType = number.intValue();
                    try {
                        // Looks for the first permission that was not granted.
                        Iterator it = map.entrySet().iterator();
                        // Stays null when every entry is true or the map is empty, so an empty
                        // result counts as granted. For example, {A=true, B=false} stops at B and
                        // makes denied true.
                        Object deniedEntry = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // A null or non-Boolean value here throws, and the catch below logs
                            // it.
                            if (!((Boolean) ((Map.Entry) next).getValue()).booleanValue()) {
                                deniedEntry = next;
                                break;
                            }
                        }
                        boolean denied = deniedEntry != null;
                        // For the Phone type, a denial does nothing. A grant posts the device-id
                        // notification.
                        if (requestedType == PermissionType.Phone.INSTANCE.getRawValue()) {
                            if (!denied) {
                                UrlRouterViewModel messageViewModel3 = multipleWebViewDialogFragment3.getMessageViewModel();
                                messageViewModel3.getClass();
                                // An empty terminal id is the fallback, so a preferences failure
                                // still posts a notification instead of aborting.
                                String terminalIdNo = "";
                                try {
                                    AppPreferences preferences = messageViewModel3.getPreferences();
                                    preferences.getClass();
                                    terminalIdNo = preferences.getTerminalIdentificationNo();
                                } catch (Exception exception) {
                                    Timber.e(exception);
                                    terminalIdNo = "";
                                }
                                String terminalId = terminalIdNo;
                                UrlRouterViewModel messageViewModel4 = multipleWebViewDialogFragment3.getMessageViewModel();
                                String notification = WebViewIF.GetDeviceId.INSTANCE.notification(terminalId, messageViewModel4.getDeviceId());
                                messageViewModel4.getModalEvent().setValue(notification);
                            }
                            return;
                        }
                        if (requestedType == PermissionType.StorageCamera.INSTANCE.getRawValue()) {
                            if (denied) {
                                // A denial navigates to a fixed destination id instead of opening
                                // the picker.
                                FragmentNavigator.navigate(multipleWebViewDialogFragment3, 2131230831);
                                return;
                            }
                            multipleWebViewDialogFragment3.getMessageViewModel().openSelectPicture();
                            return;
                        }
                        if (requestedType == PermissionType.NotifyGet.INSTANCE.getRawValue()) {
                            // For NotifyGet, both outcomes post a notification. It pairs the last
                            // requested permission type with the Allow or Deny raw value. Types
                            // that match none of the three branches post nothing.
                            String rawValue = denied ? ApprovalType.Deny.INSTANCE.getRawValue() : ApprovalType.Allow.INSTANCE.getRawValue();
                            UrlRouterViewModel messageViewModel5 = multipleWebViewDialogFragment3.getMessageViewModel();
                            String notification2 = WebViewIF.GetPermissionState.INSTANCE.notification(messageViewModel5.getLastPermissionType(), rawValue);
                            messageViewModel5.getModalEvent().setValue(notification2);
                        }
                        return;
                    } catch (Exception exception) {
                        // Any exception from the casts or the view model is logged and swallowed,
                        // so the callback never throws.
                        Timber.e(exception);
                    }
                }
                return;
        }
    }

    public FragmentResultHandler(MultipleWebViewDialogFragment multipleWebViewDialogFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = multipleWebViewDialogFragment;
    }
}

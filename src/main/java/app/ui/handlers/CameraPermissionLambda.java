/*
 * A zero-argument function object tied to a camera permission dialog, with four behaviours chosen
 * by action. 0 logs an analytics click, closes the dialog and hands the router view model an
 * intent that opens this app's system settings page. 1 only closes the dialog, 2 returns the host
 * activity, and any other code fetches AnalyticsLogger from the fragment's Koin scope. In branch
 * 0, viewModelLazy supplies the analytics logger and viewModelLazy2 supplies the router view
 * model.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.quanorex.viewmodel.UrlRouterViewModel;
import app.skb.AnalyticsLogger;
import app.navigation.FragmentNavigator;

import com.ixvano.android.dcarshare.ui.fragment.CameraPermissionDialogFragment;

import kotlin.Lazy;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CameraPermissionLambda extends Lambda implements Function0 {

    public final int action;

    public final CameraPermissionDialogFragment fragment;

    public CameraPermissionLambda(CameraPermissionDialogFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        CameraPermissionDialogFragment cameraPermissionDialogFragment = this.fragment;
        switch (action) {
            case 0:
                // The click is logged before navigating back, so it is recorded even though the
                // dialog is about to close.
                AnalyticsLogger.logClickOther((AnalyticsLogger) ((Lazy) cameraPermissionDialogFragment.viewModelLazy).getValue(), "カメラ許可");
                FragmentNavigator.navigateBack(cameraPermissionDialogFragment);
                UrlRouterViewModel urlRouterViewModel = (UrlRouterViewModel) ((Lazy) cameraPermissionDialogFragment.viewModelLazy2).getValue();
                urlRouterViewModel.getClass();
                // The settings intent is not started here. It is delivered by setting the value of
                // getAppSettingsEvent on the view model.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.ixvano.android.dcarshare"));
                urlRouterViewModel.getAppSettingsEvent().setValue(intent);
                return Unit.INSTANCE;
            case 1:
                FragmentNavigator.navigateBack(cameraPermissionDialogFragment);
                return Unit.INSTANCE;
            case 2:
                FragmentActivity requireActivity = cameraPermissionDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                // Koin resolves AnalyticsLogger by class, and the two nulls mean no qualifier and
                // no parameters.
                return AndroidKoinScopeExtKt.getKoinScope(cameraPermissionDialogFragment).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
        }
    }
}

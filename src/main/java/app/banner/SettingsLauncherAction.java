/*
 * Zero-argument action that opens a system screen from a SliderCardBaseBinding's context, chosen
 * by kind. Kind 0 opens this app's details page in system settings. Kind 1 asks to turn Bluetooth
 * on, starting the request from a MainActivity. Any other kind starts the intent built by
 * NotificationSettingsIntents.
 */
package app.banner;

import app.databinding.SliderCardBaseBinding;

import app.util.NotificationSettingsIntents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SettingsLauncherAction extends Lambda implements Function0 {
    public final int kind;
    public final SliderCardBaseBinding binding;

    public SettingsLauncherAction(SliderCardBaseBinding sliderCardBaseBinding, int i10) {
        super(0);
        this.kind = i10;
        this.binding = sliderCardBaseBinding;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        ContextWrapper contextWrapper;
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                Context detailsContext = this.binding.getRoot().getContext();
                // The package: URI names this app's own package, so the details screen shown is
                // for this app.
                detailsContext.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + detailsContext.getPackageName())));
                return Unit.INSTANCE;
            case 1:
                Context context = this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Walk the ContextWrapper chain until an Activity is found
                while(true) {
                    if(context instanceof Activity) {
                        activity = (Activity)context;
                    }
                    else {
                        activity = null;
                    }
                    if(activity != null) {
                        break;
                    }

                    // Each pass unwraps one ContextWrapper layer. The loop stops at the first
                    // Activity, at a context that is not a wrapper, or at a null base; the last
                    // two cases leave activity null.
                    if(context instanceof ContextWrapper) {
                        contextWrapper = ((ContextWrapper)context);
                    }
                    else {
                        contextWrapper = null;
                    }
                    if(contextWrapper == null) {
                        break;
                    }

                    Context baseContext = contextWrapper.getBaseContext();
                    if(baseContext == null) {
                        break;
                    }

                    context = baseContext;
                }

                // If no MainActivity is found, for example when the root view sits in another
                // activity or in a non-activity context, the Bluetooth request is skipped without
                // notice.
                if(activity instanceof MainActivity) {
                    mainActivity = (MainActivity)activity;
                }
                else {
                    mainActivity = null;
                }
                if(mainActivity != null) {
                    // The flag is set on the activity before the enable request starts, so it is
                    // already true when the request's screen appears.
                    mainActivity.mIsSuppressResumeFlow = true;
                    mainActivity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                }
                return Unit.INSTANCE;
            default:
                Context rootContext = this.binding.getRoot().getContext();
                Intrinsics.checkNotNull(rootContext);
                // Any kind other than 0 or 1 lands here.
                rootContext.startActivity(NotificationSettingsIntents.createNotificationSettingsIntent(rootContext));
                return Unit.INSTANCE;
        }
    }
}

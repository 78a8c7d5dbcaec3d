/*
 * Routes the broadcasts sent to the main activity and ignores a null intent or an intent without
 * an action. Pushes are handled according to the fragment on screen, and an error is posted when
 * terminal ID registration reports failure. Any other action is only logged.
 */
package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.MessageListFetchCoroutineKt;
import app.quanorex.viewmodel.StationViewModel;
import app.quanorex.viewmodel.UrlRouterViewModel;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.LocalAction;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.core.Logger;

public final class MainActionReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MainActionReceiver(MainActivity activity) { this.activity = activity; }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) { return; }
        String action = (String)intent.getAction();
        if (action == null) { return; }

        String str = "onReceive: ".concat(action);
        Object[] args = new Object[0];
        Logger.log(args);

        // A push on HomeFragment refetches the message list. On a WebViewFragment or
        // MultipleWebViewDialogFragment it may notify the page. Any other fragment, or none,
        // ignores it.
        if(action.equals(LocalAction.ActionPushReceive.INSTANCE.getRawValue())) {
            Fragment fragment = this.activity.getCurrentFragment();
            if (fragment != null) {
                if (fragment instanceof HomeFragment) {
                    // The fragment's own view model supplies the scope, so the fetch stops if that
                    // view model is cleared.
                    StationViewModel viewModel = ((HomeFragment)fragment).getHomeViewModel();
                    viewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MessageListFetchCoroutineKt.messageListFetchCoroutine(viewModel, continuation));
                } else if (fragment instanceof WebViewFragment || fragment instanceof MultipleWebViewDialogFragment) {
                    String url = intent.getStringExtra(LocalAction.KeyUrl.INSTANCE.getRawValue());
                    Logger.log();
                    // A missing or empty URL extra does nothing.
                    if (url != null && url.length() != 0) {
                        UrlRouterViewModel router = this.activity.getRemoteConfig();
                        router.getClass();
                        "receivePushNotification url=".concat(url);
                        Logger.log();
                        // Matches when the router's pending file path contains the pushed URL,
                        // case-sensitively. For example, a pending path /msg/list.html and the URL
                        // list.html match, and the modal event then carries
                        // notifyRecentMessage('list.html').
                        if(StringsKt.contains(router.getPendingFilePath(), url, false)) {
                            String result = "notifyRecentMessage('" + url + "')";
                            router.getModalEvent().setValue(result);
                        }
                    }
                }
            }
        } else if (action.equals(LocalAction.ActionRegisteredTerminalId.INSTANCE.getRawValue())) {
            // A missing result extra reads as false and so counts as a failure.
            if (intent.getBooleanExtra(LocalAction.KeyResult.INSTANCE.getRawValue(), false)) {
                Logger.log();
            } else {
                Logger.log();
                MainActivity activity = this.activity;
                int i = MainActivity.defaultFlag;
                // Posts TerminalIdRegisterError, the type that ErrorDialogClickListener's kind 0
                // answers by relaunching push token registration.
                activity.getErrorHandler().postError(ErrorType.TerminalIdRegisterError.INSTANCE);
            }
        } else {
            "onReceive action=".concat(action);
            // Any other action is only logged at debug level.
            Logger.logDebug();
        }
    }
}

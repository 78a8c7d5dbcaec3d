/*
 * Four zero-argument callbacks for the unlock how-to dialog, keyed on the BusinessCode held in the
 * view model's errorState. Kind 0 closes the dialog: it logs the click, saves a per-business
 * closed flag in SharedPreferences, clears errorState and navigates back. Kind 1 opens a guide URL
 * only for one specific business code. Kind 2 returns the host activity, and any other kind
 * resolves an AnalyticsLogger from Koin.
 */
package app.ui.handlers;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.core.Logger;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.ui.fragment.HowToUnlockDialogFragment;
import kotlin.Lazy;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HowToUnlockLambda extends Lambda implements Function0 {
    public final int kind;
    public final HowToUnlockDialogFragment fragment;

    public HowToUnlockLambda(HowToUnlockDialogFragment howToUnlockDialogFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = howToUnlockDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HowToUnlockDialogFragment howToUnlockDialogFragment = this.fragment;
                AnalyticsLogger.logClickOther((AnalyticsLogger) ((Lazy) howToUnlockDialogFragment.navigator).getValue(), "\u9589\u3058\u308b-\u89e3\u9320\u65b9\u6cd5");
                FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) ((Lazy) howToUnlockDialogFragment.viewModel).getValue();
                Object[] logArgs = new Object[0];
                Logger.log(logArgs);
                // A null code skips the save, but the state is still cleared and the dialog still
                // closes.
                BusinessCode code = (BusinessCode) viewModel.errorState.getValue();
                if (code != null) {
                    String rawValue = code.getRawValue();
                    AppPreferences preferences = viewModel.preferences;
                    // Uses the underlying SharedPreferences directly because the key is built at
                    // runtime from the code's raw value; apply() writes asynchronously.
                    SharedPreferences.Editor editor = preferences.preferences.edit();
                    // The closed flag is stored per business
                    editor.putBoolean("howToUnlockClosed".concat(rawValue), true).apply();
                }
                // Taken: home's next view would otherwise open the closed guide again.
                viewModel.errorState.setValue(null);
                FragmentNavigator.navigateBack(howToUnlockDialogFragment);
                return Unit.INSTANCE;
            }
            case 1: {
                // url stays null for every business code except the one matched below, in which
                // case the tap only logs.
                String url = null;
                HowToUnlockDialogFragment howToUnlockDialogFragment = this.fragment;
                AnalyticsLogger.logClickLink((AnalyticsLogger) ((Lazy) howToUnlockDialogFragment.navigator).getValue(), "\u3054\u5229\u7528\u30ac\u30a4\u30c9-\u89e3\u9320\u65b9\u6cd5");
                FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) ((Lazy) howToUnlockDialogFragment.viewModel).getValue();
                Object[] logArgs = new Object[0];
                Logger.log(logArgs);
                BusinessCode code = (BusinessCode) viewModel.errorState.getValue();
                if (code != null) {
                    // Compared by equals against the singleton instance; any other code leaves url
                    // null and nothing is posted.
                    if (code.equals(BusinessCode.Cariteco.INSTANCE)) {
                        url = viewModel.urlProvider.getBeginnersGuideCaritecoUrl("#step3");
                    }
                    if (url != null) {
                        viewModel.loadingState.setValue(url);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                HowToUnlockDialogFragment howToUnlockDialogFragment = this.fragment;
                FragmentActivity requireActivity = howToUnlockDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            default:
                // Resolved through Koin on each invoke with no qualifier or parameters, and it
                // throws if no logger definition is registered.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
        }
    }
}

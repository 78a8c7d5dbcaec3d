/*
 * Bundles four zero-argument callbacks for the refueling how-to dialog, selected by kind. Kind 0
 * closes the dialog: it logs an analytics click, records the closed flag in AppPreferences and
 * navigates back. Kind 1 logs a link click and puts a guide URL into the view model's
 * loadingState. Kind 2 returns the host activity, and any other kind resolves an AnalyticsLogger
 * from the fragment's Koin scope. The fragment's navigator and viewModel fields are cast to Lazy
 * and unwrapped on each call.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.core.Logger;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import com.ixvano.android.dcarshare.ui.fragment.HowToApplyRefuelingDialogFragment;
import kotlin.Lazy;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HowToRefuelingLambda extends Lambda implements Function0 {
    public final int kind;
    public final HowToApplyRefuelingDialogFragment fragment;

    public HowToRefuelingLambda(HowToApplyRefuelingDialogFragment howToApplyRefuelingDialogFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = howToApplyRefuelingDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HowToApplyRefuelingDialogFragment howToApplyRefuelingDialogFragment = this.fragment;
                // navigator is unwrapped to an AnalyticsLogger, and the fixed label string tags
                // this click in the analytics log.
                AnalyticsLogger.logClickOther((AnalyticsLogger) ((Lazy) howToApplyRefuelingDialogFragment.navigator).getValue(), "\u9589\u3058\u308b-\u7d66\u6cb9\u7533\u8acb");
                FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) ((Lazy) howToApplyRefuelingDialogFragment.viewModel).getValue();
                Object[] logArgs = new Object[0];
                Logger.log(logArgs);
                // The write passes the owning preferences and entry 36 of propertyDelegates to the
                // delegate's setValue as its property descriptor.
                AppPreferences preferences = viewModel.preferences;
                // Remember that the refueling guide dialog has been closed
                preferences.howToApplyRefuelingClosed.setValue(preferences, AppPreferences.propertyDelegates[36], Boolean.TRUE);
                // Navigation comes after the flag is saved, so the dialog closes only once the
                // choice is recorded.
                FragmentNavigator.navigateBack(howToApplyRefuelingDialogFragment);
                return Unit.INSTANCE;
            }
            case 1: {
                HowToApplyRefuelingDialogFragment howToApplyRefuelingDialogFragment = this.fragment;
                AnalyticsLogger.logClickLink((AnalyticsLogger) ((Lazy) howToApplyRefuelingDialogFragment.navigator).getValue(), "\u3054\u5229\u7528\u30ac\u30a4\u30c9-\u7d66\u6cb9\u7533\u8acb");
                FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) ((Lazy) howToApplyRefuelingDialogFragment.viewModel).getValue();
                Object[] logArgs = new Object[0];
                Logger.log(logArgs);
                // The anchor selects a step on the guide page. This branch only stores the URL in
                // loadingState for observers of the view model and does not navigate itself.
                String url = viewModel.urlProvider.beginnersGuideOrixUrl("#step7");
                viewModel.loadingState.setValue(url);
                return Unit.INSTANCE;
            }
            case 2: {
                HowToApplyRefuelingDialogFragment howToApplyRefuelingDialogFragment = this.fragment;
                FragmentActivity requireActivity = howToApplyRefuelingDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            default:
                // Looks up the logger with no qualifier and no parameters; Koin throws at runtime
                // if no AnalyticsLogger definition exists.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
        }
    }
}

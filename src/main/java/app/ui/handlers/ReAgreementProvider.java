/*
 * A no-argument callback for the terms re-agreement screen chosen by kind. Kind 0 logs a click and
 * navigates with one fixed action id. Kind 1 logs a different click, saves the login state through
 * the lazily created settings view model, and navigates with another action id. Any other kind
 * returns the fragment.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.ReAgreementOfTermsFragment;

import app.navigation.FragmentNavigator;
import app.quanorex.viewmodel.SettingsViewModel2;
import app.skb.AnalyticsLogger;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReAgreementProvider extends Lambda implements Function0 {
    public final int kind;
    public final ReAgreementOfTermsFragment fragment;

    public ReAgreementProvider(ReAgreementOfTermsFragment reAgreementOfTermsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = reAgreementOfTermsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseQuanoRexFragment baseQuanoRexFragment = fragment;
                AnalyticsLogger.logClickOther(baseQuanoRexFragment.getAnalytics(), "\u898f\u7d04\u8868\u793a-\u518d\u540c\u610f");
                FragmentNavigator.navigate(baseQuanoRexFragment, 2131230843);
                return Unit.INSTANCE;
            case 1:
                ReAgreementOfTermsFragment reAgreementOfTermsFragment = fragment;
                AnalyticsLogger.logClickOther(reAgreementOfTermsFragment.getAnalytics(), "\u898f\u7d04\u518d\u540c\u610f");
                ((SettingsViewModel2) ((Lazy) reAgreementOfTermsFragment.viewModel).getValue()).saveLoginState();
                FragmentNavigator.navigate(reAgreementOfTermsFragment, 2131230842);
                return Unit.INSTANCE;
            default:
                // Any kind above 1 returns the fragment itself.
                return fragment;
        }
    }
}

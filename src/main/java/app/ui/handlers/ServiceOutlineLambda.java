/*
 * Zero-argument callbacks for the service outline screen, selected by kind. Kind 0 logs a link
 * click and opens the terms screen. Kind 1 logs a click, saves the login state and moves to the
 * quanorex home screen. Any other kind returns the fragment itself.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.ui.fragment.ServiceOutlineFragment;

import app.quanorex.viewmodel.SettingsViewModel2;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceOutlineLambda extends Lambda implements Function0 {

    public final int kind;
    public final ServiceOutlineFragment fragment;

    public ServiceOutlineLambda(ServiceOutlineFragment serviceOutlineFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = serviceOutlineFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseQuanoRexFragment baseQuanoRexFragment = this.fragment;
                AnalyticsLogger.logClickLink(baseQuanoRexFragment.getAnalytics(), "規約表示");
                FragmentNavigator.navigate(baseQuanoRexFragment, R.id.termsFragment);
                return Unit.INSTANCE;
            case 1:
                ServiceOutlineFragment serviceOutlineFragment = this.fragment;
                AnalyticsLogger.logClickOther(serviceOutlineFragment.getAnalytics(), "規約同意-サービス概要");
                ((SettingsViewModel2) ((Lazy) serviceOutlineFragment.viewModel).getValue()).saveLoginState();
                // Navigation follows saveLoginState, so the home screen opens only after that call
                // returns.
                FragmentNavigator.navigate(serviceOutlineFragment, R.id.quanorexHomeFragment);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 returns the held fragment unchanged.
                return this.fragment;
        }
    }
}

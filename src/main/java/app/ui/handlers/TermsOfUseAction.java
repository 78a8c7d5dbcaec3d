/*
 * Collects the terms-of-use screen's Function0 actions, picked by branch: back handling,
 * agreement, and three suppliers. The suppliers return the ServiceUrls from the fragment's Koin
 * scope, the fragment's arguments, or the fragment itself.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixvano.android.dcarshare.ui.fragment.TermsOfUseFragment;

import app.quanorex.viewmodel.SettingsViewModel2;
import app.databinding.WebHeaderBinding2;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TermsOfUseAction extends Lambda implements Function0 {
    public final int branch;
    public final TermsOfUseFragment fragment;

    public TermsOfUseAction(TermsOfUseFragment termsOfUseFragment, int i) {
        super(0);
        this.branch = i;
        this.fragment = termsOfUseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                TermsOfUseFragment termsOfUseFragment = this.fragment;
                WebHeaderBinding2 webHeaderBinding2 = termsOfUseFragment.binding;
                // With no binding the back press does nothing. Otherwise the WebView's own history
                // is walked first, and the fragment is left only once the page cannot go back
                // further.
                if (webHeaderBinding2 != null) {
                    WebView webView = webHeaderBinding2.webView;
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        FragmentNavigator.navigateBack(termsOfUseFragment);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                AnalyticsLogger.logClickOther(this.fragment.getAnalytics(), "規約同意-利用規約");
                ((SettingsViewModel2) ((Lazy) this.fragment.legalViewModel).getValue()).saveLoginState();
                TermsOfUseFragment termsOfUseFragment2 = this.fragment;
                FragmentNavigator.navigate(termsOfUseFragment2, 2131230850);
                return Unit.INSTANCE;
            case 2:
                // Resolves ServiceUrls through Koin with no qualifier and no parameters.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
            case 3:
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Throws IllegalStateException naming the fragment when it was created without
                // arguments.
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            // Any branch value other than 0 to 3 returns the fragment itself.
            default:
                return this.fragment;
        }
    }
}

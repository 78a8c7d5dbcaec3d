/*
 * Groups several zero-argument callbacks for the about-app screen into one class, and the case
 * index fixed at construction picks which one runs. Cases 0 to 3 react to taps: opening the
 * latest-version screen, opening the store page through a VIEW intent, and navigating to the terms
 * or the license screen. Cases 1 to 3 log a click to analytics before acting. Case 4 resolves
 * ServiceUrls from the fragment's Koin scope, and any other index returns the fragment's argument
 * bundle, so the same class also serves as a lazy provider.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.navigation.FragmentNavigator;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.ui.fragment.AboutAppFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AboutAppAction extends Lambda implements Function0 {

    /**
     * Selects the branch that invoke runs; it is set once, so each instance always performs the
     * same action.
     */
    public final int caseIndex;

    public final AboutAppFragment fragment;

    public AboutAppAction(AboutAppFragment aboutAppFragment, int i) {
        super(0);
        caseIndex = i;
        fragment = aboutAppFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                fragment.navigateToLatestVersion();
                return Unit.INSTANCE;
            case 1:
                AboutAppFragment aboutFragment = fragment;
                AnalyticsLogger.logClickOther(aboutFragment.getAnalytics(), "バージョン確認");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The store URL comes from the object behind viewModelLazy cast to ServiceUrls;
                // calling getValue initialises that lazy on the first tap if it has not been read
                // yet.
                intent.setData(Uri.parse(((ServiceUrls) ((Lazy) aboutFragment.viewModelLazy).getValue()).playStoreUrl));
                aboutFragment.startActivity(intent);
                return Unit.INSTANCE;
            case 2:
                AboutAppFragment aboutFragment2 = fragment;
                AnalyticsLogger.logClickOther(aboutFragment2.getAnalytics(), "アプリ使用条件");
                FragmentNavigator.navigate(aboutFragment2, new AboutAppToTermsOfUseAction());
                return Unit.INSTANCE;
            case 3:
                AboutAppFragment aboutFragment3 = fragment;
                AnalyticsLogger.logClickOther(aboutFragment3.getAnalytics(), "オープンソースライセンス");
                FragmentNavigator.navigate(aboutFragment3, R.id.toOpenSourceLicense);
                return Unit.INSTANCE;
            case 4:
                // Returns the resolved object rather than Unit, so a caller using this case as a
                // lazy initializer receives the ServiceUrls instance.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
            default:
                Fragment aboutFragment5 = fragment;
                Bundle arguments = aboutFragment5.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Indexes 5 and above end here; a fragment created without arguments makes this
                // throw instead of returning null.
                throw new IllegalStateException("Fragment " + aboutFragment5 + " has null arguments");
        }
    }
}

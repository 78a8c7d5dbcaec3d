/*
 * A no-argument callback for a ForceStopFragment that takes one of three paths by caseId. Case 0
 * logs a link click and opens the URL held in the config view model's errorState. Case 1 logs a
 * reload click, clears the WebView cache with the fragment's context and asks the parent activity
 * to show the current error screen again. Any other case returns a ConfigViewModel resolved from
 * the fragment's Koin scope.
 */
package app.ui.handlers;

import android.content.Context;

import app.quanorex.viewmodel.ConfigViewModel;
import app.skb.AnalyticsLogger;
import app.util.WebViewHelper;

import com.ixvano.android.dcarshare.ui.fragment.ForceStopFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ForceStopHandler extends Lambda implements Function0 {
    public final int caseId;
    public final ForceStopFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ForceStopFragment forceStopFragment = this.fragment;
                AnalyticsLogger.logClickLink(forceStopFragment.getAnalytics(), "強制停止詳細");
                // errorState supplies the detail URL. When it holds null, no navigation happens
                // and the click is only logged.
                String url = (String) ((ConfigViewModel) ((Lazy) forceStopFragment.viewModel).getValue()).errorState.getValue();
                if (url != null) {
                    forceStopFragment.getParentActivity().navigateToUrl(url);
                }
                return Unit.INSTANCE;
            case 1:
                ForceStopFragment forceStopFragment2 = this.fragment;
                AnalyticsLogger.logClickOther(forceStopFragment2.getAnalytics(), "再読み込み-強制停止");
                Context requireContext = forceStopFragment2.requireContext();
                // requireContext throws if the fragment is not attached, so this check is reached
                // only with a non-null context.
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The cache is cleared before showCurrentErrorScreen, so the redisplayed screen
                // does not read cached WebView data.
                WebViewHelper.clearWebViewCache(requireContext);
                forceStopFragment2.getParentActivity().showCurrentErrorScreen();
                return Unit.INSTANCE;
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), null, null);
        }
    }

    public ForceStopHandler(ForceStopFragment forceStopFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = forceStopFragment;
    }
}

/*
 * Runs the message dialog's web view buttons, picked by branch: reload, or a switch to the
 * information or message tab. Each tab switch first updates the fragment's tab state, then loads
 * the matching URL from the view model's ServiceUrls into the same WebView held in webHolder.
 */
package app.ui.handlers;

import android.content.Context;

import com.ixvano.android.dcarshare.common.MessageTabType;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;

import app.quanorex.viewmodel.UrlRouterViewModel;
import app.databinding.WebViewBinding;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.util.WebViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewAction extends Lambda implements Function0 {
    public final int branch;
    public final MultipleWebViewDialogFragment fragment;
    /**
     * The binding whose webView every branch loads into or reloads, supplied by the fragment at
     * construction.
     */
    public final WebViewBinding webHolder;

    public WebViewAction(MultipleWebViewDialogFragment multipleWebViewDialogFragment, WebViewBinding webViewBinding, int i) {
        super(0);
        this.branch = i;
        this.fragment = multipleWebViewDialogFragment;
        this.webHolder = webViewBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String url;
        switch (this.branch) {
            case 0:
                // Case 0 logs the reload click, runs the WebView cache helper with the dialog's
                // context, then reloads the current page.
                AnalyticsLogger.logClickOther(((MultipleWebViewDialogFragment) this.fragment).getViewModel(), "再読み込み-web");
                Context requireContext = ((MultipleWebViewDialogFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                WebViewHelper.clearWebViewCache(requireContext);
                ((WebViewBinding) this.webHolder).webView.reload();
                return Unit.INSTANCE;
            case 1:
                ((MultipleWebViewDialogFragment) this.fragment).updateMessageTabs(MessageTabType.INFORMATION);
                WebViewBinding webViewBinding = (WebViewBinding) this.webHolder;
                UrlRouterViewModel messageViewModel = ((MultipleWebViewDialogFragment) this.fragment).getMessageViewModel();
                messageViewModel.getClass();
                Intrinsics.checkNotNullParameter(MessageTabType.INFORMATION, "type");
                webViewBinding.webView.loadUrl(messageViewModel.getMessageTabConfig().informationUrl);
                return Unit.INSTANCE;
            default:
                // The default case picks the URL by comparison: INFORMATION would give
                // informationUrl and anything else newsListUrl. Because MESSAGE is fixed here, it
                // always loads newsListUrl.
                MessageTabType messageTabType = MessageTabType.MESSAGE;
                ((MultipleWebViewDialogFragment) this.fragment).updateMessageTabs(messageTabType);
                WebViewBinding webViewBinding2 = (WebViewBinding) this.webHolder;
                UrlRouterViewModel messageViewModel2 = ((MultipleWebViewDialogFragment) this.fragment).getMessageViewModel();
                messageViewModel2.getClass();
                Intrinsics.checkNotNullParameter(messageTabType, "type");
                MessageTabType messageTabType2 = MessageTabType.INFORMATION;
                ServiceUrls serviceUrls = messageViewModel2.getMessageTabConfig();
                if (messageTabType == messageTabType2) {
                    url = serviceUrls.informationUrl;
                } else {
                    url = serviceUrls.newsListUrl;
                }
                webViewBinding2.webView.loadUrl(url);
                return Unit.INSTANCE;
        }
    }
}

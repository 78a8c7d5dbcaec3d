/*
 * Observer callback that takes a pair of web view type and url. For the plain or header web view
 * types it navigates the dialog to a web view fragment with that url.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.WebViewType;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;

import app.navigation.FragmentNavigator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewOpener extends Lambda implements Function1 {
    public final MultipleWebViewDialogFragment fragment;

    public WebViewOpener(MultipleWebViewDialogFragment multipleWebViewDialogFragment) {
        super(1);
        this.fragment = multipleWebViewDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair2 = (Pair) obj;
        WebViewType webViewType = (WebViewType) pair2.getFirst();
        String str = (String) pair2.getSecond();
        // Any other WebViewType is ignored, and Unit is returned without navigating.
        if (Intrinsics.areEqual(webViewType, WebViewType.WebView.INSTANCE) || Intrinsics.areEqual(webViewType, WebViewType.WebViewWithHeader.INSTANCE)) {
            Intrinsics.checkNotNullParameter(str, "url");
            // The second constructor argument is false; the url must be non-null or the check
            // above throws.
            ActionToWebViewFragment actionToWebViewFragment = new ActionToWebViewFragment(str, false);
            FragmentNavigator.navigate(this.fragment, actionToWebViewFragment);
        }
        return Unit.INSTANCE;
    }
}

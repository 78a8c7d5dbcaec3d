/*
 * Observer for a pair of WebViewType and url that navigates to a WebViewDialogAction carrying the
 * url. It acts only when the parent activity's current fragment is a WebViewFragment and the type
 * is Multiple or MultipleWithHeader. Any other case does nothing and still returns Unit.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.WebViewType;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;

import androidx.fragment.app.Fragment;
import app.navigation.FragmentNavigator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewTypeHandler extends Lambda implements Function1 {
    public final WebViewFragment this$0;

    public WebViewTypeHandler(WebViewFragment webViewFragment) {
        super(1);
        this.this$0 = webViewFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        WebViewType webViewType = (WebViewType) pair.component1();
        String url = (String) pair.component2();
        WebViewFragment webViewFragment = this.this$0;
        Fragment currentFragment = webViewFragment.getParentActivity().getCurrentFragment();
        // The test is on the activity's current fragment, not on this fragment, while navigation
        // is always started from this fragment.
        if (currentFragment != null && (currentFragment instanceof WebViewFragment)) {
            if (Intrinsics.areEqual(webViewType, WebViewType.Multiple.INSTANCE) || Intrinsics.areEqual(webViewType, WebViewType.MultipleWithHeader.INSTANCE)) {
                // Throws if url is null, before any navigation.
                Intrinsics.checkNotNullParameter(url, "url");
                FragmentNavigator.navigate(webViewFragment, new WebViewDialogAction(url));
            }
        }
        return Unit.INSTANCE;
    }
}

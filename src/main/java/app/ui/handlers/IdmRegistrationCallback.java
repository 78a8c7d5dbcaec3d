/*
 * A one-argument callback for IdmRegistrationFragment whose meaning is set by kind. Kind 0 takes a
 * URL and navigates to a web view with it. Kind 1 posts an ErrorType through the fragment's lazily
 * created view model. Any other kind takes a view visibility value and passes that state on to the
 * parent activity.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.ui.fragment.IdmRegistrationFragment;

import app.navigation.FragmentNavigator;
import app.quanorex.viewmodel.ToastErrorViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdmRegistrationCallback extends Lambda implements Function1 {
    public final int kind;
    public final IdmRegistrationFragment fragment;

    public IdmRegistrationCallback(IdmRegistrationFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String url = (String) obj;
                Intrinsics.checkNotNull(url);
                // backFromNative is always false for this navigation. WebViewNavAction carries
                // both values as the destination's arguments.
                WebViewNavAction action = new WebViewNavAction(url, false);
                FragmentNavigator.navigate(fragment, action);
                return Unit.INSTANCE;
            
            case 1:
                ErrorType type = (ErrorType) obj;
                // The view model is fetched before the null check on the error, so the lazy value
                // is created even if that check then throws.
                ToastErrorViewModel viewModel = (ToastErrorViewModel) ((Lazy) fragment.detailViewModel).getValue();
                Intrinsics.checkNotNull(type);
                viewModel.postError(type);
                return Unit.INSTANCE;
            default:
                Integer visibility = (Integer) obj;
                Intrinsics.checkNotNull(visibility);
                int intValue = visibility.intValue();
                BaseQuanoRexFragment baseFragment = fragment;
                baseFragment.getClass();
                // 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE
                if (intValue != 0) {
                    if (intValue == 4 || intValue == 8) {
                        baseFragment.notifyParentActivity();
                    }
                    return Unit.INSTANCE;
                }
                baseFragment.resetParentActivity();
                return Unit.INSTANCE;
        }
    }
}

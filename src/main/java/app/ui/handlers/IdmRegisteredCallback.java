/*
 * A one-argument callback for a registration result on IdmRegistrationFragment. When the Boolean
 * is true, it posts the registered toast through the fragment's lazily created view model. In both
 * cases it then navigates with a fixed action id.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ToastType;
import com.ixvano.android.dcarshare.ui.fragment.IdmRegistrationFragment;

import app.navigation.FragmentNavigator;
import app.quanorex.viewmodel.ToastErrorViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdmRegisteredCallback extends Lambda implements Function1 {
    public final IdmRegistrationFragment fragment;

    public IdmRegisteredCallback(IdmRegistrationFragment idmRegistrationFragment) {
        super(1);
        this.fragment = idmRegistrationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean registered = (Boolean) obj;
        // A null result throws here, before any toast or navigation.
        Intrinsics.checkNotNull(registered);
        boolean booleanValue = registered.booleanValue();
        if (booleanValue) {
            ((ToastErrorViewModel) ((Lazy) fragment.detailViewModel).getValue()).postToast(ToastType.IdmRegistered.INSTANCE);
        }
        // Navigation runs whether or not registration succeeded; only the toast depends on the
        // result.
        FragmentNavigator.navigate(fragment, 2131230820);
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to a boolean signal on the out-of-service screen. When it is true, the screen's share
 * state is reset to None and the screen navigates to the destination built from the view model's
 * navigation args; when it is false, nothing happens.
 */
package app.ui.handlers;

import app.navigation.FragmentNavigator;
import com.ixvano.android.dcarshare.common.ToyotaShareState;
import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OutOfServiceConnectedHandler extends Lambda implements Function1 {
    public final OutOfServiceFragment fragment;

    public OutOfServiceConnectedHandler(OutOfServiceFragment outOfServiceFragment) {
        super(1);
        this.fragment = outOfServiceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean, because unboxing null throws a NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            // The state is reset before navigating, so the fragment leaves in its idle share
            // state.
            OutOfServiceFragment.applyShareState(this.fragment, ToyotaShareState.None.INSTANCE);
            FragmentNavigator.navigateTo(this.fragment, com.bumptech.glide.c_2.a(this.fragment.getViewModel().getNavigationArgs()));
        }
        return Unit.INSTANCE;
    }
}

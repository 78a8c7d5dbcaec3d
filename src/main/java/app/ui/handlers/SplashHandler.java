/*
 * A one-argument callback for SplashFragment, with behaviour chosen by caseId. Case 0 navigates
 * with an action id, case 1 opens a URL in the parent MainActivity, and any other case finishes
 * that activity when the flag is true. Each case rejects a null value with a null check before
 * acting on it.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.FragmentNavigator;

import app.core.Logger;

public final class SplashHandler extends Lambda implements Function1 {
    public final int caseId;
    public final SplashFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0:
                Integer destinationId = (Integer) value;
                // A null id throws before any navigation is attempted.
                Intrinsics.checkNotNull(destinationId);
                int actionId = destinationId.intValue();

                SplashFragment splashFragment = this.fragment;
                FragmentNavigator.navigate(splashFragment, actionId);

                return Unit.INSTANCE;
            case 1:
                String it = (String) value;
                SplashFragment splashFragment2 = this.fragment;
                MainActivity parentActivity = splashFragment2.getParentActivity();
                Intrinsics.checkNotNull(it);
                parentActivity.navigateToUrl(it);
                return Unit.INSTANCE;
            default:
                Boolean shouldFinish = (Boolean) value;
                Intrinsics.checkNotNull(shouldFinish);
                if (shouldFinish.booleanValue()) {
                    // Logger.log gets an empty argument array, so it is called with no arguments.
                    Object[] args = new Object[0];
                    Logger.log(args);
                    SplashFragment splashFragment3 = this.fragment;
                    // Finishing the parent activity closes the whole screen, not only the splash
                    // fragment. A false flag does nothing.
                    splashFragment3.getParentActivity().finish();
                }
                return Unit.INSTANCE;
        }
    }

    public SplashHandler(SplashFragment splashFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = splashFragment;
    }
}

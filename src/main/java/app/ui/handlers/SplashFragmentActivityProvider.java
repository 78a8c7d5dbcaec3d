/*
 * Supplies the host FragmentActivity of a SplashFragment as a Kotlin no-argument function, so code
 * that takes a Function0 fetches the activity only when it calls invoke.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.ui.fragment.SplashFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashFragmentActivityProvider extends Lambda implements Function0 {
    /**
     * Picks a switch branch in invoke; both branches return the same value, so any mode value
     * yields the host activity.
     */
    public final int mode;
    public final SplashFragment fragment;

    public SplashFragmentActivityProvider(SplashFragment fragment, int mode) {
        // An arity of 0 matches Function0.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is.
        switch (this.mode) {
            case 0:
                FragmentActivity requireActivity = this.fragment.requireActivity();
                // Throws NullPointerException with this label if requireActivity returned null.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
        }
    }
}

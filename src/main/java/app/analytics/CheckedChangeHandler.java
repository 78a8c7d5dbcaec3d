/*
 * A shared checkbox and switch listener whose mode picks both the type of the target and the
 * reaction. Modes 0 and 1 copy the checked state into the auth activity's checkedDoNotAskAgain,
 * which the dialog click listeners later turn into a 1 or 0 argument. Mode 3 logs an analytics
 * event and reloads the nearby car list filtered by the new state. Mode 2 and any other mode do
 * nothing.
 */
package app.analytics;

import android.widget.CompoundButton;

import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;
import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import app.skb.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * The target is cast according to the mode, so a target of the wrong type for its mode throws
     * ClassCastException when the box changes.
     */
    public final Object target;

    public CheckedChangeHandler(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checkedDoNotAskAgain) {
        // Modes 0 and 1 store the checkbox for the ID dialog; 3 drives the nearby car list. (The
        // minifier had also merged into this class the date picker's switch listener, which the
        // fragment now sets itself, and Material's Chip listener, which stands in its library.)
        switch (this.mode) {
            case 0: {
                ((AuthenticationActivity)this.target).checkedDoNotAskAgain = checkedDoNotAskAgain;
                return;
            }
            case 1: {
                ((RpCookieAuthenticationActivity)this.target).checkedDoNotAskAgain = checkedDoNotAskAgain;
                return;
            }
            case 3: {
                final NearbyCarListFragment nearbyCarListFragment = (NearbyCarListFragment)this.target;
                Intrinsics.checkNotNullParameter(nearbyCarListFragment, "this$0");
                final AnalyticsLogger analyticsLogger = nearbyCarListFragment.getAnalytics();
                // This throws NullPointerException if getAnalytics returned null, before any event
                // is logged.
                analyticsLogger.getClass();
                String s;
                // The event name records the new state: checked gives the name ending in _on and
                // unchecked the one ending in _off, both under the same label bundle.
                if (checkedDoNotAskAgain) {
                    s = "search_click_available_cars_on";
                }
                else {
                    s = "search_click_available_cars_off";
                }
                analyticsLogger.logEvent(AnalyticsLogger.labelBundle(null, "利用可能のみ-近くのクルマ"), s);
                // cardOnlyMode is set before reloadCars, so the reload already uses the new
                // filter.
                nearbyCarListFragment.cardOnlyMode = checkedDoNotAskAgain;
                nearbyCarListFragment.reloadCars(false);
                return;
            }
            default: {
                return;
            }
        }
    }
}

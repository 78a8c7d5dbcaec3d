package app.analytics;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerWithSwitchDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;
import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import app.debug.DebugLogger;
import app.logging.LoggerHolder;
import app.skb.AnalyticsLogger;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public CheckedChangeHandler(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checkedDoNotAskAgain) {
        // Modes 0 and 1 store the checkbox for the ID dialog; 2 and 3 drive fragment UI; any other
        // mode forwards to the Chip's own listener.
        switch (this.mode) {
            case 0: {
                ((AuthenticationActivity)this.target).checkedDoNotAskAgain = checkedDoNotAskAgain;
                return;
            }
            case 1: {
                ((RpCookieAuthenticationActivity)this.target).checkedDoNotAskAgain = checkedDoNotAskAgain;
                return;
            }
            case 2: {
                final DateTimePickerWithSwitchDialogFragment dateTimePickerWithSwitchDialogFragment = (DateTimePickerWithSwitchDialogFragment)this.target;
                W7.j_2.e(dateTimePickerWithSwitchDialogFragment, "this$0");
                final DebugLogger logger = LoggerHolder.logger;
                final Object[] args = new Object[0];
                logger.getClass();
                DebugLogger.log(args);
                // The switch being on means the pickers are set up for the unchecked case, so the
                // flag is inverted.
                dateTimePickerWithSwitchDialogFragment.setupPickersFor(!checkedDoNotAskAgain);
                dateTimePickerWithSwitchDialogFragment.adjustPickers();
                return;
            }
            case 3: {
                final NearbyCarListFragment nearbyCarListFragment = (NearbyCarListFragment)this.target;
                W7.j_2.e(nearbyCarListFragment, "this$0");
                final AnalyticsLogger analyticsLogger = nearbyCarListFragment.getAnalyticsLogger();
                analyticsLogger.getClass();
                String s;
                // The event name records the new switch state: on or off.
                if (checkedDoNotAskAgain) {
                    s = "search_click_available_cars_on";
                }
                else {
                    s = "search_click_available_cars_off";
                }
                analyticsLogger.logEvent(AnalyticsLogger.createScreenParams(null, "利用可能のみ-近くのクルマ"), s);
                nearbyCarListFragment.cardOnlyMode = checkedDoNotAskAgain;
                // The list is reloaded so the filter takes effect at once.
                nearbyCarListFragment.reloadCars(false);
                return;
            }
            default: {
                final CompoundButton.OnCheckedChangeListener listener = ((Chip)this.target).i;
                // The Chip may have no listener set, so the call is guarded.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, checkedDoNotAskAgain);
                }
                return;
            }
        }
    }
}

/*
 * Sets the visibility of the use-condition card's icons and buttons from one SkbUseCondition and
 * attaches click handlers that open settings. Each row shows either its check icon or the control
 * that fixes the condition, never both. The handlers are reattached on every bind, whatever the
 * current visibility.
 */
package app.binding;

import android.view.View;

import app.banner.BluetoothStateSwitchMap;
import app.banner.SettingsLauncherAction;
import app.databinding.SliderCardBaseBinding;

import com.ixvano.android.dcarshare.model.data.SkbUseCondition;

import util.ViewExtensionsKt;

/**
 * Fills the use-condition card (partial_skb_use_condition) from a SkbUseCondition: each of the
 * volume, Bluetooth and notification rows shows its check when its condition is met, and the
 * control that fixes it (the volume slider, the app-settings or Bluetooth-enable button, the
 * notification-settings button) only while it is not; those buttons open the settings
 * (SettingsLauncherAction).
 */
public final class ConditionBinder {
    private ConditionBinder() {
    }

    /**
     * Reads all three conditions once and sets every affected view, so calling it again after a
     * condition changes fully refreshes the card.
     */
    public static void bind(SliderCardBaseBinding binding, SkbUseCondition condition) {
        // Volume: the slider group stays up until the volume is at least half the maximum.
        boolean volume = condition.getVolume();
        binding.thirdIcon.setVisibility(volume ? View.VISIBLE : View.GONE);
        binding.contentGroup.setVisibility(volume ? View.GONE : View.VISIBLE);

        // Bluetooth: DENIED offers the app settings (permission), OFF the request to turn it on.
        int bluetooth = BluetoothStateSwitchMap.$SwitchMap$com$ixvano$android$dcarshare$common$BluetoothState[condition.getBluetooth().ordinal()];
        // Example: a value of 3 shows only the check icon, and a value of 1 shows only the first
        // button.
        binding.firstIcon.setVisibility(bluetooth == 3 ? View.VISIBLE : View.GONE);
        binding.firstButton.setVisibility(bluetooth == 1 ? View.VISIBLE : View.GONE);
        binding.secondButton.setVisibility(bluetooth == 2 ? View.VISIBLE : View.GONE);

        // Notification
        boolean notification = condition.getNotification();
        binding.secondIcon.setVisibility(notification ? View.VISIBLE : View.GONE);
        binding.actionButton.setVisibility(notification ? View.GONE : View.VISIBLE);

        // The buttons open the app's details (0), ask to turn Bluetooth on (1) and open the
        // notification settings (2).
        ViewExtensionsKt.setOnSingleClickListener(binding.firstButton, new SettingsLauncherAction(binding, 0));
        ViewExtensionsKt.setOnSingleClickListener(binding.secondButton, new SettingsLauncherAction(binding, 1));
        ViewExtensionsKt.setOnSingleClickListener(binding.actionButton, new SettingsLauncherAction(binding, 2));
    }
}

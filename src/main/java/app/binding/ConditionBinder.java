package app.binding;

import android.view.View;

import app.databinding.SliderCardBaseBinding;

import com.ixvano.android.dcarshare.common.BluetoothState;
import com.ixvano.android.dcarshare.model.data.SkbUseCondition;

/**
 * Fills the use-condition card (partial_skb_use_condition) from a SkbUseCondition: each of the
 * volume, Bluetooth and notification rows shows its check when its condition is met, and the
 * control that fixes it (the volume slider, the app-settings or Bluetooth-enable button, the
 * notification-settings button) only while it is not.
 */
public final class ConditionBinder {
    private ConditionBinder() {
    }

    public static void bind(SliderCardBaseBinding binding, SkbUseCondition condition) {
        // Volume: the slider group stays up until the volume is at least half the maximum.
        boolean volume = condition.getVolume();
        binding.thirdIcon.setVisibility(volume ? View.VISIBLE : View.GONE);
        binding.contentGroup.setVisibility(volume ? View.GONE : View.VISIBLE);

        // Bluetooth: DENIED offers the app settings (permission), OFF the request to turn it on.
        BluetoothState bluetooth = condition.getBluetooth();
        binding.firstIcon.setVisibility(bluetooth == BluetoothState.ON ? View.VISIBLE : View.GONE);
        binding.firstButton.setVisibility(bluetooth == BluetoothState.DENIED ? View.VISIBLE : View.GONE);
        binding.secondButton.setVisibility(bluetooth == BluetoothState.OFF ? View.VISIBLE : View.GONE);

        // Notification
        boolean notification = condition.getNotification();
        binding.secondIcon.setVisibility(notification ? View.VISIBLE : View.GONE);
        binding.actionButton.setVisibility(notification ? View.GONE : View.VISIBLE);
    }
}

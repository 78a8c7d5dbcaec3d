/*
 * Applies a slider value to the device's music stream volume through AudioManager, but only while
 * the card's slider view is visible.
 */
package app.banner;

import app.databinding.SliderCardBaseBinding;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeSliderListener {
    public final SliderCardBaseBinding binding;

    public VolumeSliderListener(SliderCardBaseBinding sliderCardBaseBinding) {
        super();
        this.binding = sliderCardBaseBinding;
    }

    public final void setVolume(Slider sliderTarget, float value) {
        Slider slider = (Slider)sliderTarget;
        SliderCardBaseBinding cardBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardBinding, "$this_setSliderEvent");
        View sliderView = cardBinding.sliderView;
        Intrinsics.checkNotNullExpressionValue(sliderView, "volumeSlider");
        // Changes made while the slider view is not VISIBLE (0) are ignored.
        if(sliderView.getVisibility() != 0) {
            return;
        }

        Context context = cardBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Object manager = ContextCompat.getSystemService(context, AudioManager.class);
        int volume = (int)value;
        if(manager != null) {
            AudioManager audioManager = (AudioManager)manager;
            // Stream 3 is AudioManager.STREAM_MUSIC, and flags 0 show no volume UI. The value is
            // truncated, then capped at the stream maximum, so 17.9 with a maximum of 15 sets 15.
            audioManager.setStreamVolume(3, Math.min(volume, audioManager.getStreamMaxVolume(3)), 0);
        }
    }
}

package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base for a layout whose only bound view is a single button.
 */
public abstract class ButtonBaseBinding extends f_2 {

    public static final int defaultTagValue = 0;
    public final MaterialButton button;

    public ButtonBaseBinding(b_2 binderComp, View root, MaterialButton button) {
        // Passes 0 to the base; no included binding.
        super(binderComp, root, 0);

        this.button = button;
    }
}

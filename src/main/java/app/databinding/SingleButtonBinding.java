package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one button and no observable slots.
 */
public abstract class SingleButtonBinding extends f0.f_2 {

    public static final int CLASS_INIT;

    public final MaterialButton mainButton;

    static {
        CLASS_INIT = 0;
    }

    public SingleButtonBinding(f0.b_2 _bindingComponent, View _root, MaterialButton mainButton) {
        super(_bindingComponent, _root, 0);
        this.mainButton = mainButton;
    }

}

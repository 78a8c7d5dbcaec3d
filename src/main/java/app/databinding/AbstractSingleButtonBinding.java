package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a single action button. DEFAULT_VALUE is set in a static block, so it is not a
 * compile-time constant.
 */
public abstract class AbstractSingleButtonBinding extends f0.f_2 {
    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractSingleButtonBinding(f0.b_2 bc, View root, MaterialButton actionButton) {
        super(bc, root, 0);
        this.actionButton = actionButton;
    }

}

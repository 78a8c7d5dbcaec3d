package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a close button and a close icon, both final.
 */
public abstract class AbstractIconButtonBinding extends f0.f_2 {
    public static final int DEFAULT_VALUE;
    public final MaterialButton closeButton;
    public final ImageView closeIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike the other bindings, bc comes last here, so callers must not copy argument order from
     * other classes.
     */
    public AbstractIconButtonBinding(View root, ImageView closeIcon, MaterialButton closeButton, f0.b_2 bc) {
        super(bc, root, 0);
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
    }

}

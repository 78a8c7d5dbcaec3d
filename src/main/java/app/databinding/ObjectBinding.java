package app.databinding;

import android.view.View;

/**
 * Minimal binding base that passes its arguments straight on.
 */
public abstract class ObjectBinding extends f0.f_2 {
    public ObjectBinding(Object bindingBase, View root, int buttonRes) {
        super(bindingBase, root, buttonRes);
    }
}

/*
 * Abstract binding base with no view fields; its int argument becomes ViewDataBinding's
 * local-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBinding extends ViewDataBinding {
    public ObjectBinding(Object bindingBase, View root, int buttonRes) {
        super(bindingBase, root, buttonRes);
    }
}

/*
 * Holds the in-use panel's included share-operation binding, its icon and its message as public
 * final fields. The concrete binding passes one local field for the include and forwards
 * invalidation, pending checks and the lifecycle owner to contentBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the in-use panel (layout_toyota_share_in_use): the included share-operation panel,
 * an icon and a message.
 */
public abstract class ToyotaShareBinding extends ViewDataBinding {
    public final ContentBinding contentBinding;
    public final ImageView icon;
    public final TextView message;

    public ToyotaShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ContentBinding contentBinding,
            ImageView icon,
            TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.contentBinding = contentBinding;
        this.icon = icon;
        this.message = message;
    }
}

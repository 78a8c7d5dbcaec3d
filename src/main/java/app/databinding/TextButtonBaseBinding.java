/*
 * Abstract binding base that stores a title TextView, a MaterialButton and a body TextView for a
 * subclass; a subclass must pass them in that order, since two share a type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final TextView titleView;
    public final MaterialButton actionButton;
    public final TextView bodyView;

    public TextButtonBaseBinding(DataBindingComponent bindingComponent, View root,
        TextView titleView, MaterialButton actionButton
        , TextView bodyView) {
        // Zero local fields: nothing is observed here.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.bodyView = bodyView;
    }

}

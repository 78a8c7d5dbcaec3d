/*
 * Abstract binding that gives callers one TextView and one CardView. The 0 passed to
 * ViewDataBinding declares no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public final TextView textView;
    public final CardView cardView;

    public CardTextBinding(DataBindingComponent bindingBase, View root, TextView textView, CardView cardView) {
        super(bindingBase, root, 0);
        this.textView = textView;
        this.cardView = cardView;
    }

}

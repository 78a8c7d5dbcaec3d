/*
 * Abstract data-binding base holding the check box, container and two text views of a list item;
 * CheckBoxItemBinding maps and binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxCardBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout container;

    public final TextView title;

    public final TextView subtitle;

    /**
     * CheckBoxItemBinding passes its description view as title and its label view as subtitle.
     */
    public CheckBoxCardBinding(DataBindingComponent binderComp, View root, AppCompatCheckBox checkBox, ConstraintLayout container, TextView title, TextView subtitle) {
        // A local field count of 0 means nothing here is observed for changes.
        super(binderComp, root, 0);

        this.checkBox = checkBox;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }
}

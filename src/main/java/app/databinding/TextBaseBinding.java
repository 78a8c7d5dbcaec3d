/*
 * Abstract data-binding base holding a title, a subtitle and their ConstraintLayout container;
 * TextCardBinding maps them from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView subtitle;

    public final ConstraintLayout container;

    /**
     * TextCardBinding passes its address view as title and its placeName view as subtitle.
     */
    public TextBaseBinding(DataBindingComponent binderComp, View root, TextView title, TextView subtitle, ConstraintLayout container) {
        super(binderComp, root, 0);

        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }
}

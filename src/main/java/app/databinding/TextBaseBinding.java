package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f0.b_2;
import f0.f_2;

/**
 * Base for a text card with title, subtitle and a container.
 */
public abstract class TextBaseBinding extends f_2 {

    public final TextView title;

    public final TextView subtitle;

    public final ConstraintLayout container;

    public TextBaseBinding(b_2 binderComp, View root, TextView title, TextView subtitle, ConstraintLayout container) {
        // Passes 0 to the base; this layout has no included binding.
        super(binderComp, root, 0);

        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }
}

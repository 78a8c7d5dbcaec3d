package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f0.b_2;
import f0.f_2;

/**
 * Base for a layout with one text view and one image view; the field names are kept as they stand.
 */
public abstract class TextImageBinding extends f_2 {

    public final TextView image;

    public final ImageView status;

    public TextImageBinding(b_2 binderComp, View root, TextView image, ImageView status) {
        // The trailing 0 is passed to the shared base, as in the other bindings without an
        // included layout.
        super(binderComp, root, 0);

        this.image = image;
        this.status = status;
    }
}

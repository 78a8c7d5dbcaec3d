package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base holding an icon, one action button and two texts.
 */
public abstract class ImageButtonTextsBinding extends f_2 {
    public final ImageView iconImage;
    public final MaterialButton actionButton;
    public final TextView firstText;
    public final TextView secondText;

    public ImageButtonTextsBinding(b_2 bindingComponent, View root,
            ImageView iconImage, MaterialButton actionButton, TextView firstText, TextView secondText) {
        // Passes 0 as the third argument to f_2, the same value the sibling bases use.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

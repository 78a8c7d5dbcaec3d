/*
 * Abstract base holding an ImageView, a MaterialButton and two TextViews for a row layout; the
 * concrete subclass passes the four views to the constructor, which stores them in final fields
 * and adds no behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonTextsBinding extends ViewDataBinding {
    /**
     * Set once from the subclass; none of these four fields can be reassigned.
     */
    public final ImageView iconImage;
    public final MaterialButton actionButton;
    public final TextView firstText;
    public final TextView secondText;

    public ImageButtonTextsBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconImage, MaterialButton actionButton, TextView firstText, TextView secondText) {
        // Passes 0 as the third argument to ViewDataBinding, the same value the sibling bases use.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

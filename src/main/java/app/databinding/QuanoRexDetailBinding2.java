/*
 * Abstract base of a data binding that keeps final references to a layout's views: six
 * MaterialButtons, two constraint Groups, three TextViews, an ImageView, a plain View and two
 * included bindings, headerCarInclude and planInclude. A mutable viewModel field sits beside them.
 * The constructor only stores each argument. A subclass finds the views in the inflated tree and
 * watches the two includes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.handlers.OcspRequestData;

public abstract class QuanoRexDetailBinding2 extends ViewDataBinding {

    public final TwoIconOneTextBinding headerCarInclude;

    public final MaterialButton bodyPlanButton;

    public final MaterialButton bottomFirstButton;

    public final MaterialButton bottomSecondButton;

    public final Group bottomFirstGroup;

    public final Group bottomSecondGroup;

    public final TextView carTitleText;

    public final MaterialButton helpButton;

    public final TextView headerAreaText;

    public final TextView headerRegText;

    public final View leftView;

    public final MaterialButton otherButton;

    public final TwoTextBinding planInclude;

    public final MaterialButton reserveButton;

    public final ImageView thumbnail;

    /**
     * Public and non-final, unlike the view fields; the constructor leaves it null.
     */
    public OcspRequestData viewModel;

    public QuanoRexDetailBinding2(DataBindingComponent _bindingComponent, View _root,
        TwoIconOneTextBinding headerCarInclude, MaterialButton bodyPlanButton,
        MaterialButton bottomFirstButton, MaterialButton bottomSecondButton,
        Group bottomFirstGroup, Group bottomSecondGroup,
        TextView carTitleText, MaterialButton helpButton,
        TextView headerAreaText, TextView headerRegText,
        View leftView, MaterialButton otherButton,
        TwoTextBinding planInclude, MaterialButton reserveButton,
        ImageView thumbnail) {
        // 2 local fields, matching the two included bindings that the subclass observes through
        // onFieldChange().
        super(_bindingComponent, _root, 2);
        this.headerCarInclude = headerCarInclude;
        this.bodyPlanButton = bodyPlanButton;
        this.bottomFirstButton = bottomFirstButton;
        this.bottomSecondButton = bottomSecondButton;
        this.bottomFirstGroup = bottomFirstGroup;
        this.bottomSecondGroup = bottomSecondGroup;
        this.carTitleText = carTitleText;
        this.helpButton = helpButton;
        this.headerAreaText = headerAreaText;
        this.headerRegText = headerRegText;
        this.leftView = leftView;
        this.otherButton = otherButton;
        this.planInclude = planInclude;
        this.reserveButton = reserveButton;
        this.thumbnail = thumbnail;
    }

}

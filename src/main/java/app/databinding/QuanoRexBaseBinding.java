/*
 * Abstract binding base for a detail layout: it holds four included sub-bindings (two
 * SingleTextBinding, one TwoIconOneTextBinding and one TwoTextBinding) together with buttons,
 * groups, texts, dividers and an image. All of these are final and set once by the constructor
 * from views a subclass has already cast. mDataHolder is the only non-final field, and nothing in
 * this class assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.handlers.OcspRequestData;

public abstract class QuanoRexBaseBinding extends ViewDataBinding {

    public final SingleTextBinding firstStateLabel;
    public final SingleTextBinding firstCarLabel;
    public final TwoIconOneTextBinding firstCarView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final View divider;
    public final ConstraintLayout contentLayout;
    public final Group firstGroup;
    public final Group secondGroup;
    public final TextView titleView;
    public final MaterialButton actionButton;
    public final TextView stateView;
    public final TextView carView;
    public final View footerDivider;
    public final TwoTextBinding helpBlock;
    public final MaterialButton helpButton;
    public final ImageView carImage;
    /**
     * Holds null until assigned from outside the constructor, so readers must allow for null.
     */
    public OcspRequestData mDataHolder;

    /**
     * Several parameters share a type, such as the six MaterialButtons, two Groups and three
     * TextViews, so they are told apart only by position; a subclass must pass them in this order.
     */
    public QuanoRexBaseBinding(DataBindingComponent bindingComponent, View root,
        SingleTextBinding firstStateLabel, SingleTextBinding firstCarLabel
        , TwoIconOneTextBinding firstCarView, MaterialButton firstButton
        , MaterialButton secondButton, MaterialButton thirdButton
        , MaterialButton fourthButton, View divider
        , ConstraintLayout contentLayout, Group firstGroup
        , Group secondGroup, TextView titleView
        , MaterialButton actionButton, TextView stateView
        , TextView carView, View footerDivider
        , TwoTextBinding helpBlock, MaterialButton helpButton
        , ImageView carImage) {
        // Four local fields, one per included sub-binding, so a subclass's onFieldChange sees
        // localFieldId 0 to 3.
        super(bindingComponent, root, 4);
        this.firstStateLabel = firstStateLabel;
        this.firstCarLabel = firstCarLabel;
        this.firstCarView = firstCarView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.stateView = stateView;
        this.carView = carView;
        this.footerDivider = footerDivider;
        this.helpBlock = helpBlock;
        this.helpButton = helpButton;
        this.carImage = carImage;
    }

}

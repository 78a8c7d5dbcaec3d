/*
 * Abstract data-binding base for the layout that SkbConditionBinding includes as buttonBase. It
 * holds fifteen views as public final fields assigned once in the constructor: three
 * MaterialCardViews with their icons, three MaterialButtons, a Slider, a constraint Group, a
 * divider and three text views. SkbConditionBinding's invalidateAll, hasPendingBindings and
 * executeBindings call into it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public abstract class SliderCardBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final MaterialCardView firstCard;
    public final ImageView firstIcon;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once.
     */
    public final Group contentGroup;
    public final View divider;
    public final TextView subtitleView;
    public final MaterialButton actionButton;
    public final MaterialCardView secondCard;
    public final ImageView secondIcon;
    public final TextView valueView;
    public final MaterialCardView thirdCard;
    public final ImageView thirdIcon;
    public final Slider sliderView;

    /**
     * Arguments map one-to-one to fields in the order listed, and none is checked for null.
     */
    public SliderCardBaseBinding(DataBindingComponent bindingComponent, View root,
        TextView titleView, MaterialCardView firstCard
        , ImageView firstIcon, MaterialButton firstButton
        , MaterialButton secondButton, Group contentGroup
        , View divider, TextView subtitleView
        , MaterialButton actionButton, MaterialCardView secondCard
        , ImageView secondIcon, TextView valueView
        , MaterialCardView thirdCard, ImageView thirdIcon
        , Slider sliderView) {
        // A local field count of 0 means nothing inside this include is observed.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentGroup = contentGroup;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.valueView = valueView;
        this.thirdCard = thirdCard;
        this.thirdIcon = thirdIcon;
        this.sliderView = sliderView;
    }

}

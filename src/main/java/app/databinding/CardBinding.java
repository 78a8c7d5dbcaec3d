/*
 * Abstract base of a data binding that stores final references to a card layout's views: the card,
 * four MaterialButtons, two constraint Groups and two TextViews. The static inflate() inflates the
 * layout through DataBindingUtil, which returns the concrete binding that the binder mapper
 * creates for that layout. The constructor only assigns fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

    public static final int CLASS_INIT;

    public final MaterialCardView bottomCard;

    public final MaterialButton bottomFirstButton;

    public final MaterialButton bottomSecondButton;

    public final Group bottomFirstGroup;

    public final Group bottomSecondGroup;

    public final MaterialButton fourthButton;

    public final TextView titleText;

    public final MaterialButton thirdButton;

    public final TextView titleSubText;

    static {
        CLASS_INIT = 0;
    }

    public CardBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView bottomCard,
        MaterialButton bottomFirstButton, MaterialButton bottomSecondButton, Group bottomFirstGroup,
        Group bottomSecondGroup, MaterialButton fourthButton, TextView titleText,
        MaterialButton thirdButton, TextView titleSubText) {
        // 0 local fields: this binding tracks nothing observable.
        super(_bindingComponent, _root, 0);
        this.bottomCard = bottomCard;
        this.bottomFirstButton = bottomFirstButton;
        this.bottomSecondButton = bottomSecondButton;
        this.bottomFirstGroup = bottomFirstGroup;
        this.bottomSecondGroup = bottomSecondGroup;
        this.fourthButton = fourthButton;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.titleSubText = titleSubText;
    }

    /**
     * Passes a null parent and attachToParent false. The root is created without layout params
     * from a parent, and the caller must add it to a container.
     */
    public static CardBinding inflate(LayoutInflater inflater) {
        // fragment_tutorial
        return DataBindingUtil.inflate(inflater, 2131427414, null, false);
    }
}

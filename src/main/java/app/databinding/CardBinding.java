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

/**
 * Card holder with nine view fields and no observables.
 */
public abstract class CardBinding extends ViewDataBinding {

    public static final int CLASS_INIT;

    /**
     * The fields are final and set once.
     */
    public final MaterialCardView cardView;

    public final MaterialButton detailButton;

    public final MaterialButton dummyButtonDetail;

    public final Group secondGroup;

    public final Group firstGroup;

    public final MaterialButton nearbyButton;

    public final TextView nearbySkip;

    public final MaterialButton tutorialButton;

    public final TextView tutorialSkip;

    static {
        CLASS_INIT = 0;
    }

    public CardBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView cardView,
        MaterialButton detailButton, MaterialButton dummyButtonDetail, Group secondGroup,
        Group firstGroup, MaterialButton nearbyButton, TextView nearbySkip,
        MaterialButton tutorialButton, TextView tutorialSkip) {
        // 0 observable slots.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.detailButton = detailButton;
        this.dummyButtonDetail = dummyButtonDetail;
        this.secondGroup = secondGroup;
        this.firstGroup = firstGroup;
        this.nearbyButton = nearbyButton;
        this.nearbySkip = nearbySkip;
        this.tutorialButton = tutorialButton;
        this.tutorialSkip = tutorialSkip;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        // fragment_tutorial
        return DataBindingUtil.inflate(inflater, 2131427414, null, false);
    }
}

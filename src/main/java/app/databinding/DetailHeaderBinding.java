/*
 * Abstract data-binding base for a card header with eighteen fields, one of them an included
 * TimelineBinding. DetailHeaderContentBinding maps a layout into these fields and forwards
 * pending-state checks, invalidation and execution to the include.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailHeaderBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ImageView action;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LinearLayout itemDetail;

    public final View actionImage;

    public final View dividerOne;

    public final ImageView trailingIcon;

    public final ConstraintLayout container;

    public final ImageView badge;

    public final View dividerTwo;

    public final ImageView topCaption;

    public final TextView caption;

    public final ImageView info;

    public final TextView itemDistance;

    public final TextView secondaryText;

    /**
     * The included binding; as local field 0, its whole-object changes set bit 0x1 in the
     * subclass's pendingFlags.
     */
    public final TimelineBinding statusInfo;

    public final ImageView endBadge;

    /**
     * DetailHeaderContentBinding passes, for example, its carImage view as action and its
     * noteLayout as container, so read each field through that mapping rather than by its name.
     */
    public DetailHeaderBinding(DataBindingComponent binderComp, View root, MaterialButton actionButton, ImageView action, TextView titleView, TextView subtitleView, LinearLayout itemDetail, View actionImage, View dividerOne, ImageView trailingIcon, ConstraintLayout container, ImageView badge, View dividerTwo, ImageView topCaption, TextView caption, ImageView info, TextView itemDistance, TextView secondaryText, TimelineBinding statusInfo, ImageView endBadge) {
        // A count of 1 gives the single observed slot, which is used for statusInfo.
        super(binderComp, root, 1);

        this.actionButton = actionButton;
        this.action = action;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemDetail = itemDetail;
        this.actionImage = actionImage;
        this.dividerOne = dividerOne;
        this.trailingIcon = trailingIcon;
        this.container = container;
        this.badge = badge;
        this.dividerTwo = dividerTwo;
        this.topCaption = topCaption;
        this.caption = caption;
        this.info = info;
        this.itemDistance = itemDistance;
        this.secondaryText = secondaryText;
        this.statusInfo = statusInfo;
        this.endBadge = endBadge;
    }
}

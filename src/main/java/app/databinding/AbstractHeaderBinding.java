/*
 * Declares typed fields for a header layout: icons, titles, action and footer rows, a button, four
 * plain section views, an icon and a TimelineBinding. The constructor assigns each field once and,
 * unlike the sibling base classes, reserves one observable field slot in ViewDataBinding.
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

public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public final ImageView headerIcon;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final LinearLayout headerActions;
    public final ConstraintLayout headerLayout;
    public final TextView headerBadge;
    public final LinearLayout headerFooter;
    public final MaterialButton headerButton;
    public final ImageView headerAvatar;
    public final View headerDivider;
    public final ImageView headerArrow;
    public final TextView headerCaption;
    public final View sectionA;
    public final View sectionB;
    public final View sectionC;
    public final View sectionD;
    public final ImageView sectionIcon;
    /**
     * Typed TimelineBinding rather than a view, unlike every other field in this class.
     */
    public final TimelineBinding statusInfo;
    public final ImageView footerIcon;

    /**
     * Parameters follow the field declaration order exactly, covering all 19 fields including
     * statusInfo.
     */
    public AbstractHeaderBinding(DataBindingComponent bc, View root, ImageView headerIcon, TextView headerTitle,
                                 TextView headerSubtitle, LinearLayout headerActions, ConstraintLayout headerLayout,
                                 TextView headerBadge, LinearLayout headerFooter, MaterialButton headerButton,
                                 ImageView headerAvatar, View headerDivider, ImageView headerArrow, TextView headerCaption,
                                 View sectionA, View sectionB, View sectionC, View sectionD, ImageView sectionIcon,
                                 TimelineBinding statusInfo, ImageView footerIcon) {
        // The 1 reserves one local observable slot in ViewDataBinding, where every other base
        // class in this package passes 0, so a subclass has slot index 0 available for an observed
        // field.
        super(bc, root, 1);
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerActions = headerActions;
        this.headerLayout = headerLayout;
        this.headerBadge = headerBadge;
        this.headerFooter = headerFooter;
        this.headerButton = headerButton;
        this.headerAvatar = headerAvatar;
        this.headerDivider = headerDivider;
        this.headerArrow = headerArrow;
        this.headerCaption = headerCaption;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.sectionIcon = sectionIcon;
        this.statusInfo = statusInfo;
        this.footerIcon = footerIcon;
    }

}

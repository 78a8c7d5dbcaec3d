/*
 * Declares typed fields for 48 views of a drawer layout: dividers, a title, a container, 31
 * MaterialButtons, a Group and four icon-and-panel pairs. Every field is final and set in the
 * single constructor, whose parameter order is the contract DetailBindingImpl.create must follow
 * position by position. bind attaches the binding to a view that is already inflated instead of
 * inflating one. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    /**
     * Four fields are declared here and the rest after the constructor; Java permits both, as long
     * as the constructor assigns every final field exactly once.
     */
    public final View rootDivider;
    public final TextView titleText;
    public final Group contentGroup;
    public final ConstraintLayout container;

    /**
     * Parameters and fields do not share one order: contentGroup comes after keyButton31 here but
     * is declared before the constructor, so a caller must match this list, not the field list.
     */
    public AbstractDetailBinding(DataBindingComponent bc, View root,
                                 View rootDivider, TextView titleText, ConstraintLayout container,
                                 View leftIcon, View rightIcon, View badge, ImageView statusIcon, View separator,
                                 MaterialButton keyButton1, MaterialButton keyButton2, MaterialButton keyButton3,
                                 MaterialButton keyButton4, MaterialButton keyButton5, MaterialButton keyButton6,
                                 MaterialButton keyButton7, MaterialButton keyButton8, MaterialButton keyButton9,
                                 MaterialButton keyButton10, MaterialButton keyButton11, MaterialButton keyButton12,
                                 MaterialButton keyButton13, MaterialButton keyButton14, MaterialButton keyButton15,
                                 MaterialButton keyButton16, MaterialButton keyButton17, MaterialButton keyButton18,
                                 MaterialButton keyButton19, MaterialButton keyButton20, MaterialButton keyButton21,
                                 MaterialButton keyButton22, MaterialButton keyButton23, MaterialButton keyButton24,
                                 MaterialButton keyButton25, MaterialButton keyButton26, MaterialButton keyButton27,
                                 MaterialButton keyButton28, MaterialButton keyButton29, MaterialButton keyButton30,
                                 MaterialButton keyButton31, Group contentGroup, ImageView leadingIcon, LinearLayout leadingPanel,
                                 ImageView secondaryIcon, LinearLayout secondaryPanel, ImageView tertiaryIcon, LinearLayout tertiaryPanel,
                                 ImageView quaternaryIcon, LinearLayout quaternaryPanel) {
        // 0 observable fields, so nothing in this layout is watched for changes.
        super(bc, root, 0);
        this.rootDivider = rootDivider;
        this.titleText = titleText;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badge = badge;
        this.statusIcon = statusIcon;
        this.separator = separator;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.keyButton13 = keyButton13;
        this.keyButton14 = keyButton14;
        this.keyButton15 = keyButton15;
        this.keyButton16 = keyButton16;
        this.keyButton17 = keyButton17;
        this.keyButton18 = keyButton18;
        this.keyButton19 = keyButton19;
        this.keyButton20 = keyButton20;
        this.keyButton21 = keyButton21;
        this.keyButton22 = keyButton22;
        this.keyButton23 = keyButton23;
        this.keyButton24 = keyButton24;
        this.keyButton25 = keyButton25;
        this.keyButton26 = keyButton26;
        this.keyButton27 = keyButton27;
        this.keyButton28 = keyButton28;
        this.keyButton29 = keyButton29;
        this.keyButton30 = keyButton30;
        this.keyButton31 = keyButton31;
        this.contentGroup = contentGroup;
        this.leadingIcon = leadingIcon;
        this.leadingPanel = leadingPanel;
        this.secondaryIcon = secondaryIcon;
        this.secondaryPanel = secondaryPanel;
        this.tertiaryIcon = tertiaryIcon;
        this.tertiaryPanel = tertiaryPanel;
        this.quaternaryIcon = quaternaryIcon;
        this.quaternaryPanel = quaternaryPanel;
    }

    /**
     * statusIcon is typed ImageView while the four fields around it are plain View, so only it
     * offers image methods without a cast.
     */
    public final View leftIcon;
    public final View rightIcon;
    public final View badge;
    public final ImageView statusIcon;
    public final View separator;
    /**
     * Numbered by constructor position only; DetailBindingImpl.create decides which mapped view
     * each receives, for example the button from slot 44 becomes keyButton1.
     */
    public final MaterialButton keyButton1;
    public final MaterialButton keyButton2;
    public final MaterialButton keyButton3;
    public final MaterialButton keyButton4;
    public final MaterialButton keyButton5;
    public final MaterialButton keyButton6;
    public final MaterialButton keyButton7;
    public final MaterialButton keyButton8;
    public final MaterialButton keyButton9;
    public final MaterialButton keyButton10;
    public final MaterialButton keyButton11;
    public final MaterialButton keyButton12;
    public final MaterialButton keyButton13;
    public final MaterialButton keyButton14;
    public final MaterialButton keyButton15;
    public final MaterialButton keyButton16;
    public final MaterialButton keyButton17;
    public final MaterialButton keyButton18;
    public final MaterialButton keyButton19;
    public final MaterialButton keyButton20;
    public final MaterialButton keyButton21;
    public final MaterialButton keyButton22;
    public final MaterialButton keyButton23;
    public final MaterialButton keyButton24;
    public final MaterialButton keyButton25;
    public final MaterialButton keyButton26;
    public final MaterialButton keyButton27;
    public final MaterialButton keyButton28;
    public final MaterialButton keyButton29;
    public final MaterialButton keyButton30;
    public final MaterialButton keyButton31;
    /**
     * Four icon-and-panel pairs; in the constructor each ImageView comes directly before its
     * LinearLayout, so swapping two whole pairs would still compile and silently mix them up.
     */
    public final ImageView leadingIcon;
    public final LinearLayout leadingPanel;
    public final ImageView secondaryIcon;
    public final LinearLayout secondaryPanel;
    public final ImageView tertiaryIcon;
    public final LinearLayout tertiaryPanel;
    public final ImageView quaternaryIcon;
    public final LinearLayout quaternaryPanel;

    /**
     * Binds an already inflated view using the library's default component; the result is cast to
     * this type, so a mapper returning another binding class throws ClassCastException.
     */
    public static AbstractDetailBinding bind(View view) {
        // layout_drawer
        return (AbstractDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, 2131427428);
    }
}

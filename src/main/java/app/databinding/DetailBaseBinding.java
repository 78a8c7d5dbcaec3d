package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a detail layout with text rows, an action button, separators and images.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView icon;

    public final TextView subtitleView;

    public final TextView captionView;

    public final LinearLayout rowLayout;

    public final TextView infoView;

    public final LinearLayout actionRow;

    public final MaterialButton button;

    public final View divider;

    public final ImageView avatar;

    public final TextView noteView;

    public final View spacer;

    public final View separatorOne;

    public final View separatorTwo;

    public final View separatorThree;

    public final ImageView thumbnail;

    public DetailBaseBinding(DataBindingComponent binderComp, View root, TextView titleView, ImageView icon, TextView subtitleView, TextView captionView, LinearLayout rowLayout, TextView infoView, LinearLayout actionRow, MaterialButton button, View divider, ImageView avatar, TextView noteView, View spacer, View separatorOne, View separatorTwo, View separatorThree, ImageView thumbnail) {
        // Passes 0 to the base; no included layout.
        super(binderComp, root, 0);

        // Constructor argument order decides which view lands in which field, so callers must keep
        // it.
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.rowLayout = rowLayout;
        this.infoView = infoView;
        this.actionRow = actionRow;
        this.button = button;
        this.divider = divider;
        this.avatar = avatar;
        this.noteView = noteView;
        this.spacer = spacer;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.thumbnail = thumbnail;
    }
}

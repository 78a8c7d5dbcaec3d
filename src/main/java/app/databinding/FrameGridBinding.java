/*
 * Abstract data-binding base for a header layout that keeps four FrameLayouts, five ImageViews and
 * three TextViews as public final fields. A static inflate() goes through DataBindingUtil, and
 * FrameGridContentBinding maps the inflated views into these fields and handles the pending flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {

    public static final int defaultTagValue = 0;
    public final FrameLayout frameOne;

    public final ImageView imageOne;

    public final TextView titleOne;

    public final TextView subtitleOne;

    public final ImageView imageTwo;

    public final FrameLayout frameTwo;

    public final TextView titleTwo;

    public final ImageView imageThree;

    public final FrameLayout frameThree;

    public final ImageView imageFour;

    public final ImageView imageFive;

    public final FrameLayout frameFour;

    /**
     * FrameGridContentBinding passes views in an order that does not follow these names; for
     * example, its menuIcon becomes imageOne and its logo becomes imageFive.
     */
    public FrameGridBinding(DataBindingComponent binderComp, View root, FrameLayout frameOne, ImageView imageOne, TextView titleOne, TextView subtitleOne, ImageView imageTwo, FrameLayout frameTwo, TextView titleTwo, ImageView imageThree, FrameLayout frameThree, ImageView imageFour, ImageView imageFive, FrameLayout frameFour) {
        // A local field count of 0 means no observable is tracked.
        super(binderComp, root, 0);

        this.frameOne = frameOne;
        this.imageOne = imageOne;
        this.titleOne = titleOne;
        this.subtitleOne = subtitleOne;
        this.imageTwo = imageTwo;
        this.frameTwo = frameTwo;
        this.titleTwo = titleTwo;
        this.imageThree = imageThree;
        this.frameThree = frameThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.frameFour = frameFour;
    }

    /**
     * Returns the binding DataBindingUtil builds for the layout id; with attachToParent false, the
     * root takes parent's layout params but is not added to it.
     */
    public static FrameGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // layout_header_home
        return DataBindingUtil.inflate(inflater, 2131427434, parent, attachToParent);
    }
}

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

/**
 * Base for a grid of four frames holding images and text.
 */
public abstract class FrameGridBinding extends ViewDataBinding {

    /**
     * Shared constant of 0, also declared by other bindings here.
     */
    public static final int defaultTagValue = 0;
    public final FrameLayout campaignLayout;

    public final ImageView imageOne;

    public final TextView titleOne;

    public final TextView subtitleOne;

    public final ImageView imageTwo;

    public final FrameLayout dpointLayout;

    public final TextView titleTwo;

    public final ImageView informationBadge;

    public final FrameLayout informationLayout;

    public final ImageView imageFour;

    public final ImageView navigationIcon;

    public final FrameLayout signUpLayout;

    public FrameGridBinding(DataBindingComponent binderComp, View root, FrameLayout campaignLayout, ImageView imageOne, TextView titleOne, TextView subtitleOne, ImageView imageTwo, FrameLayout dpointLayout, TextView titleTwo, ImageView informationBadge, FrameLayout informationLayout, ImageView imageFour, ImageView navigationIcon, FrameLayout signUpLayout) {
        // Passes 0 to the base; there is no included binding to track.
        super(binderComp, root, 0);

        // Fields are stored in constructor order; subclasses must pass views in the same order.
        this.campaignLayout = campaignLayout;
        this.imageOne = imageOne;
        this.titleOne = titleOne;
        this.subtitleOne = subtitleOne;
        this.imageTwo = imageTwo;
        this.dpointLayout = dpointLayout;
        this.titleTwo = titleTwo;
        this.informationBadge = informationBadge;
        this.informationLayout = informationLayout;
        this.imageFour = imageFour;
        this.navigationIcon = navigationIcon;
        this.signUpLayout = signUpLayout;
    }

    public static FrameGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // layout_header_home
        return DataBindingUtil.inflate(inflater, 2131427434, parent, attachToParent);
    }
}

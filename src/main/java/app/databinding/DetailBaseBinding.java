/*
 * Abstract data-binding base that holds sixteen views of a detail layout as public final fields
 * set once in the constructor: text views, images, a price layout, an action row with a
 * MaterialButton, a divider and four skeleton views. It observes no fields and adds no binding
 * logic, so executeBindings and the other abstract ViewDataBinding methods must come from a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView carImage;

    public final TextView subtitleView;

    public final TextView captionView;

    public final LinearLayout carPriceLayout;

    public final TextView infoView;

    public final LinearLayout actionRow;

    public final MaterialButton mainLineButton;

    public final View divider;

    public final ImageView avatar;

    public final TextView noteView;

    /**
     * The four skeleton fields are typed as plain View, so without a cast callers can only use
     * View methods on them, such as visibility.
     */
    public final View skeletonButton;

    public final View skeletonExplain;

    public final View skeletonImage;

    public final View skeletonPrice;

    public final ImageView thumbnail;

    /**
     * Arguments are stored in the same order as the fields, and none is checked for null.
     */
    public DetailBaseBinding(DataBindingComponent binderComp, View root, TextView titleView, ImageView carImage, TextView subtitleView, TextView captionView, LinearLayout carPriceLayout, TextView infoView, LinearLayout actionRow, MaterialButton mainLineButton, View divider, ImageView avatar, TextView noteView, View skeletonButton, View skeletonExplain, View skeletonImage, View skeletonPrice, ImageView thumbnail) {
        // A local field count of 0 means the base registers no observable.
        super(binderComp, root, 0);

        this.titleView = titleView;
        this.carImage = carImage;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.carPriceLayout = carPriceLayout;
        this.infoView = infoView;
        this.actionRow = actionRow;
        this.mainLineButton = mainLineButton;
        this.divider = divider;
        this.avatar = avatar;
        this.noteView = noteView;
        this.skeletonButton = skeletonButton;
        this.skeletonExplain = skeletonExplain;
        this.skeletonImage = skeletonImage;
        this.skeletonPrice = skeletonPrice;
        this.thumbnail = thumbnail;
    }
}

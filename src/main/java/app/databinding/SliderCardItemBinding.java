/*
 * Binds a ConstraintLayout view tree of three MaterialCardViews, ImageViews, TextViews, three
 * MaterialButtons, a Slider, a Group and a divider to SliderCardBaseBinding. create() maps 22
 * slots from the root and the 21 ids of sIdViews, passes fifteen of the views to the base in its
 * parameter order, tags the root and schedules a first pass. No variables or observables exist, so
 * mDirtyFlags alone records a pending pass: invalidateAll() sets it to 1, executeBindings() clears
 * it and hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class SliderCardItemBinding extends SliderCardBaseBinding  {

    /**
     * Parameters are matched by position to the base's fields; the types alone do not separate the
     * many TextViews, ImageViews and MaterialButtons.
     */
    public SliderCardItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            MaterialCardView firstCard, ImageView firstIcon, MaterialButton firstButton,
            MaterialButton secondButton, Group contentGroup, View divider, TextView subtitleView,
            MaterialButton actionButton, MaterialCardView secondCard, ImageView secondIcon, TextView valueView,
            MaterialCardView thirdCard, ImageView thirdIcon, Slider sliderView) {
        // Passes every view on unchanged, so the base constructor's order is what decides each
        // field.
        super(bindingComponent, root, titleView, firstCard, firstIcon, firstButton, secondButton, contentGroup,
                divider, subtitleView, actionButton, secondCard, secondIcon, valueView, thirdCard, thirdIcon,
                sliderView);
    }

    /**
     * Builds the binding of partial_skb_use_condition from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static SliderCardItemBinding create(DataBindingComponent component, View view) {
        // 22 slots: the root at 0 and one view per sIdViews entry at 1 to 21.
        Object[] bindings = mapBindings(component, view, 22, null, SliderCardItemBinding.sIdViews);
        TextView secondCardText = (TextView) bindings[13];
        MaterialCardView secondCard = (MaterialCardView) bindings[11];
        ImageView secondCardIcon = (ImageView) bindings[12];
        ImageView secondCardCheck = (ImageView) bindings[16];
        MaterialButton firstOptionButton = (MaterialButton) bindings[14];
        MaterialButton secondOptionButton = (MaterialButton) bindings[15];
        Group sliderGroup = (Group) bindings[4];
        TextView sliderMinLabel = (TextView) bindings[7];
        View sliderDivider = (View) bindings[6];
        TextView thirdCardText = (TextView) bindings[19];
        MaterialButton thirdOptionButton = (MaterialButton) bindings[20];
        MaterialCardView thirdCard = (MaterialCardView) bindings[17];
        ImageView thirdCardIcon = (ImageView) bindings[18];
        ImageView thirdCardCheck = (ImageView) bindings[21];
        TextView firstCardText = (TextView) bindings[3];
        MaterialCardView firstCard = (MaterialCardView) bindings[1];
        TextView sliderMaxLabel = (TextView) bindings[9];
        TextView sliderMiddleLabel = (TextView) bindings[8];
        ImageView firstCardIcon = (ImageView) bindings[2];
        ImageView firstCardCheck = (ImageView) bindings[10];
        Slider slider = (Slider) bindings[5];
        // Position decides the fields: slot 13 fills titleView, slot 11 firstCard, slot 16
        // firstIcon, slot 17 secondCard, slot 1 thirdCard and slot 5 sliderView.
        SliderCardItemBinding binding = new SliderCardItemBinding(null, view, secondCardText, secondCard, secondCardCheck, firstOptionButton, secondOptionButton, sliderGroup, sliderDivider, thirdCardText, thirdOptionButton,
                thirdCard, thirdCardCheck, firstCardText, firstCard, firstCardCheck, slider);
        // Dirty until invalidateAll() below narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding() can find it from that
        // view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Trace: id 2131231872 goes to slot 5, which create() casts to Slider; id 2131230919 goes
        // to slot 11, a MaterialCardView.
        sIdViews.put(2131231867, 1);
        sIdViews.put(2131231870, 2);
        sIdViews.put(2131231866, 3);
        sIdViews.put(2131231225, 4);
        sIdViews.put(2131231872, 5);
        sIdViews.put(2131231240, 6);
        sIdViews.put(2131231239, 7);
        sIdViews.put(2131231869, 8);
        sIdViews.put(2131231868, 9);
        sIdViews.put(2131231871, 10);
        sIdViews.put(2131230919, 11);
        sIdViews.put(2131230920, 12);
        sIdViews.put(2131230917, 13);
        sIdViews.put(2131230922, 14);
        sIdViews.put(2131230923, 15);
        sIdViews.put(2131230921, 16);
        sIdViews.put(2131231489, 17);
        sIdViews.put(2131231490, 18);
        sIdViews.put(2131231485, 19);
        sIdViews.put(2131231488, 20);
        sIdViews.put(2131231493, 21);
    }

    /**
     * Dirty bits; this class only ever writes 0, 1 or all bits, and each access in the overrides
     * is synchronized on this.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Set first, as a pass skips a binding whose flags read 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered on this binding.
        return false;
    }
}

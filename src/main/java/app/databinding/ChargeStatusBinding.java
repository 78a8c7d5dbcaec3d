/*
 * Concrete binding for a list item layout with no variables or observables. create maps tagged
 * views into a 21-slot array, casts the slots to typed locals and passes sixteen of them, in the
 * order the constructor expects, to the base binding. It then clears the root container's plain
 * tag, stores the binding on the root view and queues one rebind, whose pending state is the
 * single bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ChargeStatusBinding extends DetailBaseBinding {
    /**
     * Keys are view ids and values are slots 1 to 20 of the create array; slot 0 is left for the
     * root ConstraintLayout, which mapBindings locates by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ChargeStatusBinding(DataBindingComponent bindingComponent, View root, TextView tvNumber, ImageView ivVehicle,
            TextView tvModel, TextView tvAmount, LinearLayout topContainer, TextView tvMessage,
            LinearLayout contentLayout, MaterialButton btnAction, View viewDivider, ImageView ivStatus,
            TextView tvTitle, View ivLogo, View separatorView, View paddingView, View bottomStrip,
            ImageView ivBranding) {
        super(bindingComponent, root, tvNumber, ivVehicle, tvModel, tvAmount, topContainer, tvMessage,
                contentLayout, btnAction, viewDivider, ivStatus, tvTitle, ivLogo, separatorView, paddingView,
                bottomStrip, ivBranding);
    }

    /**
     * Builds the binding of list_item_rental_car from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ChargeStatusBinding create(DataBindingComponent component, View view) {
        // 21 is the array length: the root in slot 0 plus the twenty id-mapped views in slots 1 to
        // 20.
        Object[] bindings = mapBindings(component, view, 21, null, ChargeStatusBinding.sViewsWithIds);
        Barrier barrier = (Barrier) bindings[6];
        TextView carName = (TextView) bindings[4];
        ImageView carImage = (ImageView) bindings[2];
        TextView carClass = (TextView) bindings[3];
        TextView priceText = (TextView) bindings[9];
        LinearLayout priceLayout = (LinearLayout) bindings[7];
        TextView priceLabel = (TextView) bindings[8];
        TextView priceNote = (TextView) bindings[10];
        TextView noteText = (TextView) bindings[19];
        LinearLayout shopLayout = (LinearLayout) bindings[12];
        MaterialButton reserveButton = (MaterialButton) bindings[17];
        View bottomSpace = (View) bindings[20];
        ImageView shopIcon = (ImageView) bindings[14];
        TextView shopName = (TextView) bindings[15];
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        View buttonDivider = (View) bindings[18];
        View headerDivider = (View) bindings[5];
        View shopDivider = (View) bindings[16];
        View priceDivider = (View) bindings[11];
        ImageView operatorIcon = (ImageView) bindings[13];
        // Base fields are filled by position, so bindings[4] goes to the first view parameter and
        // bindings[13] to the last; reordering arguments of the same type would silently swap
        // views.
        ChargeStatusBinding binding = new ChargeStatusBinding(null, view, carName, carImage, carClass, priceText, priceLayout, noteText, shopLayout, reserveButton, bottomSpace,
                shopIcon, shopName, buttonDivider, headerDivider, shopDivider, priceDivider, operatorIcon);
        // Overwritten by invalidateAll two steps later, which sets the single bit 0x1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the binding key so it can be retrieved from
        // that view; done after the plain tag has been cleared.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings, for example 0x1 right after
            // create and 0 once the bindings have run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the bit this binding sets; requestRebind then
            // runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231586, 1);
        sViewsWithIds.put(2131230969, 2);
        sViewsWithIds.put(2131230972, 3);
        sViewsWithIds.put(2131230968, 4);
        sViewsWithIds.put(2131231656, 5);
        sViewsWithIds.put(2131230911, 6);
        sViewsWithIds.put(2131230976, 7);
        sViewsWithIds.put(2131230977, 8);
        sViewsWithIds.put(2131230975, 9);
        sViewsWithIds.put(2131230978, 10);
        sViewsWithIds.put(2131231658, 11);
        sViewsWithIds.put(2131231286, 12);
        sViewsWithIds.put(2131231668, 13);
        sViewsWithIds.put(2131231536, 14);
        sViewsWithIds.put(2131231537, 15);
        sViewsWithIds.put(2131231657, 16);
        sViewsWithIds.put(2131231357, 17);
        sViewsWithIds.put(2131231655, 18);
        sViewsWithIds.put(2131231168, 19);
        sViewsWithIds.put(2131231520, 20);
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

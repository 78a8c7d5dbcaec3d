package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for the charge status layout; it holds no variables, so a single dirty bit
 * covers the whole state.
 */
public final class ChargeStatusBinding extends DetailBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this object's monitor; zero means nothing is pending.
     */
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

    public ChargeStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ChargeStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[19], (LinearLayout) bindings[12], (MaterialButton) bindings[17], (View) bindings[20], (ImageView) bindings[14], (TextView) bindings[15], (View) bindings[18], (View) bindings[5], (View) bindings[16], (View) bindings[11], (ImageView) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Maps each view id to its slot index; slot 0 is not listed here.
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

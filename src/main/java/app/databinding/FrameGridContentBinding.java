package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete grid binding with one pending bit and no included layout.
 */
public final class FrameGridContentBinding extends FrameGridBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Fourteen id-to-slot entries, slots 1 to 14; slot 0 is the root, and each slot must stay
        // unique.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131231456, 1);
        VIEW_IDS.put(2131230963, 2);
        VIEW_IDS.put(2131231297, 3);
        VIEW_IDS.put(2131231296, 4);
        VIEW_IDS.put(2131231652, 5);
        VIEW_IDS.put(2131231099, 6);
        VIEW_IDS.put(2131231095, 7);
        VIEW_IDS.put(2131231041, 8);
        VIEW_IDS.put(2131231096, 9);
        VIEW_IDS.put(2131231094, 10);
        VIEW_IDS.put(2131231100, 11);
        VIEW_IDS.put(2131231329, 12);
        VIEW_IDS.put(2131231098, 13);
        VIEW_IDS.put(2131231097, 14);
    }

    /**
     * Starts at 0, so a new instance reads as not pending until invalidateAll() runs.
     */
    public long pendingFlags;


    public FrameGridContentBinding(DataBindingComponent binderComp, View root, FrameLayout frameOne, ImageView imageOne, TextView titleOne, TextView subtitleOne, ImageView imageTwo, FrameLayout frameTwo, TextView titleTwo, ImageView imageThree, FrameLayout frameThree, ImageView imageFour, ImageView imageFive, FrameLayout frameFour) {
        super(binderComp, root, frameOne, imageOne, titleOne, subtitleOne, imageTwo, frameTwo, titleTwo, imageThree, frameThree, imageFour, imageFive, frameFour);
    }

    /**
     * Builds the binding of layout_header_home from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static FrameGridContentBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 15, null, FrameGridContentBinding.VIEW_IDS);
        FrameLayout menuFrame = (FrameLayout) bindings[2];
        ImageView menuIcon = (ImageView) bindings[8];
        TextView badgeCount = (TextView) bindings[10];
        TextView title = (TextView) bindings[7];
        ImageView badgeIcon = (ImageView) bindings[9];
        ImageView searchClear = (ImageView) bindings[14];
        ImageView searchArrow = (ImageView) bindings[13];
        FrameLayout searchFrame = (FrameLayout) bindings[6];
        TextView searchText = (TextView) bindings[11];
        ImageView noticeIcon = (ImageView) bindings[4];
        FrameLayout noticeFrame = (FrameLayout) bindings[3];
        ImageView searchIcon = (ImageView) bindings[12];
        ImageView logo = (ImageView) bindings[1];
        FrameLayout messageFrame = (FrameLayout) bindings[5];
        FrameGridContentBinding binding = new FrameGridContentBinding(null, view, menuFrame, menuIcon, badgeCount, title, badgeIcon, searchFrame, searchText, noticeIcon, noticeFrame,
                searchIcon, logo, messageFrame);
        binding.pendingFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock that invalidateAll() and hasPendingBindings() also take, so the three stay consistent
            // across threads.
            pendingFlags = 0L;
        }
    }

    /**
     * Whether a change is still pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    /**
     * Marks a change as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the change; requestRebind() then requests the rebind.
            pendingFlags = 1L;
        }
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

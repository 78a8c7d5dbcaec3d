package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete text-and-image binding holding one pending bit.
 */
public final class TextImageSwitchBinding extends TextImageBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // View slots 1 to 4; slot 0 is the root.
        VIEW_IDS.put(2131230979, 1);
        VIEW_IDS.put(2131231805, 2);
        VIEW_IDS.put(2131230924, 3);
        VIEW_IDS.put(2131231841, 4);
    }

    public TextImageSwitchBinding(DataBindingComponent binderComp, View root, TextView image, ImageView status) {
        super(binderComp, root, image, status);
    }

    /**
     * Builds the binding of layout_first_use_banner_message from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static TextImageSwitchBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 5, null, TextImageSwitchBinding.VIEW_IDS);
        TextView link = (TextView) bindings[3];
        CardView card = (CardView) bindings[1];
        TextView message = (TextView) bindings[2];
        ImageView closeIcon = (ImageView) bindings[4];
        TextImageSwitchBinding binding = new TextImageSwitchBinding(null, view, message, closeIcon);
        binding.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            pendingFlags = 0;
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
            // The bit is set under the lock before requestRebind(), so hasPendingBindings() reports
            // true until executeBindings() clears it.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab-and-pager binding that finds its own views from the root, unlike the other bindings here.
 */
public final class TabPagerContentBinding extends TabPagerBinding {

    /**
     * Starts as all bits set, so the binding reads as pending until executeBindings() runs.
     */
    public long pendingFlags = -1L;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131231805, 1);
        VIEW_IDS.put(2131231524, 2);
        VIEW_IDS.put(2131230898, 3);
        VIEW_IDS.put(2131231469, 4);
        VIEW_IDS.put(2131231735, 5);
        VIEW_IDS.put(2131231470, 6);
        VIEW_IDS.put(2131231164, 7);
        VIEW_IDS.put(2131231358, 8);
        VIEW_IDS.put(2131230966, 9);
        VIEW_IDS.put(2131231661, 10);
    }

    /**
     * mapBindings collects 11 slots from the root using VIEW_IDS; slot 0 is the root and slots 1 to 10 are
     * the entries below.
     */
    public TabPagerContentBinding(View root) { this(null,root,mapBindings(null,root,11,null,VIEW_IDS)); }

    private TabPagerContentBinding(DataBindingComponent binderComp, View root, Object[] args) {
        // Slot order matters: each index is cast to the view type expected at that position, so
        // reordering VIEW_IDS breaks the casts.
        super(binderComp, root, (ImageView) args[3], (MaterialButton) args[9], (MaterialButton) args[7], (ImageView) args[4], (MaterialButton) args[6], (ViewPager2) args[2], (MaterialButton) args[10], (TabLayout) args[5], (TextView) args[1]);

        // the barrier is only type-checked, not kept
        Barrier barrier = (Barrier) args[8];
        ((ConstraintLayout) args[0]).setTag(null);
        // The root is registered before invalidateAll() marks a change, so the first rebind has a view to work
        // on.
        setRootTag(root); invalidateAll();
    }

    /**
     * Clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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

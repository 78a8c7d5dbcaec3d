package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import l1.m_2;

/**
 * Concrete binding with one included header; its dirty state is combined with this one's.
 */
public final class TripleButtonHeaderLayoutBinding extends TripleButtonHeaderBinding {
    /**
     * Sized to 16: slot 0, the header at slot 1, and id-mapped slots 2 to 15.
     */
    public static final m_2 sIncludes = new m_2(16);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public TripleButtonHeaderLayoutBinding(b_2 bindingComponent, View root,
            View containerHeader, ImageCardBinding cardHeader, MaterialButton btnBack, MaterialButton btnClear,
            MaterialButton btnNext) {
        super(bindingComponent, root, containerHeader, cardHeader, btnBack, btnClear, btnNext);
    }

    @Override
    public void N() {
        // Clears this binding's bit first, then runs O on the header.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        headerBinding.O();
    }

    @Override
    public boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this or the header is dirty.
        return headerBinding.Q();
    }

    @Override
    public void S() {
        synchronized (this) {
            // Uses 0x2 as this binding's own bit.
            mDirtyFlags = 0x2L;
        }
        headerBinding.S();
        V();
    }

    static {
        // Slot 0 owns the include; the header layout binds to slot 1.
        sIncludes.H(0, new int[]{1}, new int[]{2131427432}, new String[]{"layout_header_common"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231083, 2);
        sViewsWithIds.put(2131230926, 3);
        sViewsWithIds.put(2131231667, 4);
        sViewsWithIds.put(2131231174, 5);
        sViewsWithIds.put(2131231176, 6);
        sViewsWithIds.put(2131231175, 7);
        sViewsWithIds.put(2131231178, 8);
        sViewsWithIds.put(2131231177, 9);
        sViewsWithIds.put(2131231180, 10);
        sViewsWithIds.put(2131231179, 11);
        sViewsWithIds.put(2131230928, 12);
        sViewsWithIds.put(2131231581, 13);
        sViewsWithIds.put(2131231579, 14);
        sViewsWithIds.put(2131231580, 15);
    }
}

/*
 * Binds a nine-slot layout: the public constructor maps the root view, and eight id-found views go
 * to TabBinding with a null component. The root ConstraintLayout is untagged and the binding
 * stores itself on it. Passes only clear mDirtyFlags, which starts at -1 and is set to 1 by the
 * constructor's invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabBindingImpl extends TabBinding {

    /**
     * Stays nonzero until the first pass, so hasPendingBindings() is true right after
     * construction.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eight ids fill slots 1 to 8; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(2131231805, 1);
        sViewsWithIds.put(2131231524, 2);
        sViewsWithIds.put(2131230898, 3);
        sViewsWithIds.put(2131231469, 4);
        sViewsWithIds.put(2131231735, 5);
        sViewsWithIds.put(2131231013, 6);
        sViewsWithIds.put(2131231470, 7);
        sViewsWithIds.put(2131231164, 8);
    }

    public TabBindingImpl(View root) {
        // The walk runs in the this(...) argument because the super() call needs its results and
        // Java allows no statement before it.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private TabBindingImpl(View root, Object[] objects) {
        // Slot 3 fills imageView, 6 buttonOne, 8 buttonTwo, 4 imageTwo, 7 buttonThree, 2
        // viewPager, 5 tabLayout and 1 titleView; each cast throws ClassCastException if that
        // view's type changes.
        super(null, root, (ImageView) objects[3], (MaterialButton) objects[6], (MaterialButton) objects[8], (ImageView) objects[4], (MaterialButton) objects[7], (ViewPager2) objects[2], (TabLayout) objects[5], (TextView) objects[1]);
        ConstraintLayout layout = (ConstraintLayout) objects[0];
        // Clears the tag mapBindings located the root by.
        layout.setTag(null);
        setRootTag(root);
        // Runs after the -1 field initializer, so the flags read 1 until the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Six-view binding with no nested bindings.
 */
public final class SixViewImpl extends SixViewBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public SixViewImpl(DataBindingComponent component, View view, View viewA,
      View viewB, TextView textA, View viewC, View viewD, TextView textB) {
    super(component, view, viewA,viewB,textA,viewC,viewD,textB);
  }

  public SixViewImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SixViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (View) bindings[1], (View) bindings[3], (TextView) bindings[2], (View) bindings[4], (View) bindings[6], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    // Six views map to slots 1 to 6. Their ID order does not follow slot order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231394, 1);
    sViewsWithIds.put(2131231396, 2);
    sViewsWithIds.put(2131231395, 3);
    sViewsWithIds.put(2131231397, 4);
    sViewsWithIds.put(2131231399, 5);
    sViewsWithIds.put(2131231398, 6);
  }

  /**
   * Sets the only dirty bit, 0x1, then calls requestRebind().
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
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

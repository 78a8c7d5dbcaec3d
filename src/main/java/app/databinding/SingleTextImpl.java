package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Single-text binding with no nested bindings.
 */
public final class SingleTextImpl extends SingleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public SingleTextImpl(DataBindingComponent component, View view, TextView titleText) {
    super(component, view, titleText);
  }

  /**
   * Builds the binding of partial_quanorex_help from its inflated views. DataBinderMapperImpl calls
   * it once the root tag has matched.
   */
  public static SingleTextImpl create(DataBindingComponent component, View view) {
    Object[] bindings = mapBindings(component, view, 2, null, SingleTextImpl.sViewsWithIds);
    TextView helpText = (TextView) bindings[1];
    SingleTextImpl binding = new SingleTextImpl(null, view, helpText);
    binding.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    // Only one view, at slot 1, is mapped by ID.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231249, 1);
  }

  /**
   * Marks the binding dirty with 0x1, then calls requestRebind(). hasPendingBindings() stays true
   * until executeBindings() runs.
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

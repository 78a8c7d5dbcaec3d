package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Two-text binding with no nested bindings.
 */
public final class TwoTextImpl extends TwoTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public TwoTextImpl(DataBindingComponent component, View view, TextView textA,
      TextView textB) {
    super(component, view, textA,textB);
  }

  /**
   * Builds the binding of partial_quanorex_state_label from its inflated views.
   * DataBinderMapperImpl calls it once the root tag has matched.
   */
  public static TwoTextImpl create(DataBindingComponent component, View view) {
    Object[] bindings = mapBindings(component, view, 3, null, TwoTextImpl.sViewsWithIds);
    TextView firstLabel = (TextView) bindings[1];
    TextView secondLabel = (TextView) bindings[2];
    TwoTextImpl binding = new TwoTextImpl(null, view, firstLabel, secondLabel);
    binding.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 map to textA and textB in constructor order.
    sViewsWithIds.put(2131231698, 1);
    sViewsWithIds.put(2131231699, 2);
  }

  /**
   * Marks the binding dirty with 0x1, then calls requestRebind().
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

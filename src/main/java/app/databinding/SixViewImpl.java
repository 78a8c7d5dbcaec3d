/*
 * Concrete binding that create() builds from a seven-slot mapBindings() result: slot 0 is the root
 * ConstraintLayout, and the six views found by id fill slots 1 to 6, all of which are kept. The
 * binding has no variables, so its one dirty bit 0x1 only records that a refresh is pending until
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class SixViewImpl extends SixViewBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public SixViewImpl(DataBindingComponent component, View view, View viewA,
      View viewB, TextView textA, View viewC, View viewD, TextView textB) {
    super(component, view, viewA,viewB,textA,viewC,viewD,textB);
  }

  /**
   * Builds the binding of layout_message_tab from its inflated views. DataBinderMapperImpl calls it
   * once the root tag has matched.
   */
  public static SixViewImpl create(DataBindingComponent component, View view) {
    // A size of 7 covers the root plus the six id-mapped slots in sViewsWithIds.
    Object[] bindings = mapBindings(component, view, 7, null, SixViewImpl.sViewsWithIds);
    View firstTab = (View) bindings[1];
    View firstIndicator = (View) bindings[3];
    TextView firstLabel = (TextView) bindings[2];
    View secondTab = (View) bindings[4];
    View secondIndicator = (View) bindings[6];
    TextView secondLabel = (TextView) bindings[5];
    // Slots 1, 3, 2 feed viewA, viewB, textA, and slots 4, 6, 5 feed viewC, viewD, textB,
    // following the constructor's parameter order.
    SixViewImpl binding = new SixViewImpl(null, view, firstTab, firstIndicator, firstLabel, secondTab, secondIndicator, secondLabel);
    // Every bit stays set until invalidateAll() below narrows the value to 0x1.
    binding.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The binding is stored on the root view before the first rebind is requested.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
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
    // Reads the flags under the same lock that the two writer methods use.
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

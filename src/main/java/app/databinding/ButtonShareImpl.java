/*
 * Concrete binding that create() assembles from a four-slot mapBindings() result. Slot 0 is the
 * root ConstraintLayout, slot 1 is the included content binding, and slots 2 and 3 are the label
 * and button, found through sViewsWithIds. The parent keeps bit 0x2 for a full refresh and bit 0x1
 * for changes the child reports. invalidateAll(), executeBindings() and hasPendingBindings() each
 * pass through to shareOperation, so the pair refreshes and reports as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonShareImpl extends ButtonShareBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ButtonShareImpl(DataBindingComponent component, View view,
      MaterialButton primaryButton, TextView label, ContentBinding shareOperation) {
    super(component, view, primaryButton,label,shareOperation);
  }

  /**
   * Builds the binding of fragment_out_of_service from its inflated views. DataBinderMapperImpl
   * calls it once the root tag has matched.
   */
  public static ButtonShareImpl create(DataBindingComponent component, View view) {
    // sIncludes fills slot 1 and sViewsWithIds fills slots 2 and 3; the root sits at slot 0.
    Object[] bindings = mapBindings(component, view, 4, ButtonShareImpl.sIncludes, ButtonShareImpl.sViewsWithIds);
    MaterialButton button = (MaterialButton) bindings[3];
    TextView message = (TextView) bindings[2];
    ContentBinding content = (ContentBinding) bindings[1];
    ButtonShareImpl binding = new ButtonShareImpl(null, view, button, message, content);
    // Every bit stays set until invalidateAll() below narrows the value to 0x2.
    binding.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Linking the child makes it report to this binding; the link is skipped when the include
    // produced no binding.
    ViewDataBinding includedContent = binding.shareOperation;
    if (includedContent != null) {
      binding.setContainedBinding(includedContent);
    }
    // Stores this binding on the root view so it can be found from the view later, then requests
    // the first rebind.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    // The table covers all four slots. setIncludes(0, ...) places the included layout, with its
    // layout id, at slot 1 inside the root at slot 0.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    String[] layouts = new String[]{"layout_toyota_share_operation"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131427453};
    includes.setIncludes(0, layouts, indexes, layoutIds);
    
    sIncludes = includes;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231805, 2);
    sViewsWithIds.put(2131231582, 3);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 2 on this binding, then calls invalidateAll() on shareOperation.
        dirtyFlags = 0x2L;
    }
    this.shareOperation.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    // Calls executeBindingsOn() on the child after clearing this binding's own flags.
    executeBindingsOn(this.shareOperation);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child also counts as pending here, even when this binding's own flags
    // are 0.
    if (this.shareOperation.hasPendingBindings()) {
            return true;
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
    // Local field 0 is the included shareOperation; fieldId 0 (BR._all) means the whole
    // included binding changed, which dirties bit 0x1.
    if (fieldId != 0) {
      return false;
    }
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}

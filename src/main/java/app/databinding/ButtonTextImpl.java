/*
 * Concrete binding that create() assembles from a four-slot mapBindings() result: slot 0 is the
 * root ConstraintLayout, followed by an image, a text label and a Material button located by view
 * id. Only the label and the button are kept. dirtyFlags uses the single bit 0x1, which
 * invalidateAll() sets and executeBindings() clears; executeBindings() has no view work to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextImpl extends ButtonTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ButtonTextImpl(View view, TextView label, MaterialButton actionButton,
      DataBindingComponent component) {
    super(view, label,actionButton, component);
  }

  /**
   * Builds the binding of layout_loading_animation_with_cancel from its inflated views.
   * DataBinderMapperImpl calls it once the root tag has matched.
   */
  public static ButtonTextImpl create(DataBindingComponent component, View view) {
    Object[] bindings = mapBindings(component, view, 4, null, ButtonTextImpl.sViewsWithIds);
    MaterialButton cancelButton = (MaterialButton) bindings[3];
    // The cast checks the image's type, but the image is not stored in the binding.
    ImageView animation = (ImageView) bindings[1];
    TextView message = (TextView) bindings[2];
    // Arguments follow ButtonTextBinding's constructor order, with the component last.
    ButtonTextImpl binding = new ButtonTextImpl(view, message, cancelButton, null);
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
    sViewsWithIds.put(2131231347, 1);
    sViewsWithIds.put(2131231348, 2);
    sViewsWithIds.put(2131230966, 3);
  }

  /**
   * Sets the single dirty bit 0x1, then calls requestRebind().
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
    // Reads the flags under the same lock that invalidateAll() and executeBindings() use when
    // writing them.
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

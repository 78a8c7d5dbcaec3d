package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Button binding built directly from a view, with no includes.
 */
public final class ButtonImpl extends ButtonBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. The constructor's invalidateAll() call then sets 0x1.
   */
  public long dirtyFlags = -1L;

  public ButtonImpl(View view) {
    // The length of 3 covers the root at slot 0 plus the two ID-mapped slots. Null is passed
    // because there are no includes.
    this(view, mapBindings(null, view, 3, null, sViewsWithIds));
  }

  private ButtonImpl(View view, Object[] bindings) {
    // Slot 2 is the button. Slot 1, the label, is read but not kept.
    super(null, view, (MaterialButton) bindings[2]);
    // View mapped by the layout but not kept by this binding.
    TextView label = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    // Runs after setRootTag(view), so the flag is set once construction finishes.
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131230924, 1);
    sViewsWithIds.put(2131231357, 2);
  }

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

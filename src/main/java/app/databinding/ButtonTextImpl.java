package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Label-and-button binding with no nested bindings.
 */
public final class ButtonTextImpl extends ButtonTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ButtonTextImpl(View view, TextView label, MaterialButton actionButton,
      f0.b_2 component) {
    super(view, label,actionButton, component);
  }

  static {
    // Slots 1 to 3 are keyed by view ID. Three views are mapped even though the superclass keeps
    // only two.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231347, 1);
    sViewsWithIds.put(2131231348, 2);
    sViewsWithIds.put(2131230966, 3);
  }

  /**
   * Sets the single dirty bit 0x1, then calls V().
   */
  @Override
  public final void S() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    V();
  }

  @Override
  public final void N() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  /**
   * Only its own flag matters, because there are no children.
   */
  @Override
  public final boolean Q() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}

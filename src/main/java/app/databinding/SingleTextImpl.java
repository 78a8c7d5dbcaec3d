package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Single-text binding with no nested bindings.
 */
public final class SingleTextImpl extends SingleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public SingleTextImpl(f0.b_2 component, View view, TextView titleText) {
    super(component, view, titleText);
  }

  static {
    // Only one view, at slot 1, is mapped by ID.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231249, 1);
  }

  /**
   * Marks the binding dirty with 0x1, then calls V(). Q() stays true until N() runs.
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

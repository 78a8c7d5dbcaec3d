package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Two-text binding with no nested bindings.
 */
public final class TwoTextImpl extends TwoTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public TwoTextImpl(f0.b_2 component, View view, TextView textA,
      TextView textB) {
    super(component, view, textA,textB);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 map to textA and textB in constructor order.
    sViewsWithIds.put(2131231698, 1);
    sViewsWithIds.put(2131231699, 2);
  }

  /**
   * Marks the binding dirty with 0x1, then calls V().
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Concrete binding for two icons and a label, with no nested bindings.
 */
public final class TwoIconOneTextImpl extends TwoIconOneTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public TwoIconOneTextImpl(f0.b_2 component, View view,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(component, view, leftIcon,rightIcon,label);
  }

  static {
    // Slots 1 to 3 are keyed by view ID. No slot is given to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131230946, 1);
    sViewsWithIds.put(2131230969, 2);
    sViewsWithIds.put(2131230972, 3);
  }

  /**
   * Sets the only dirty bit, 0x1, before calling V(), so Q() sees the change.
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
   * True whenever any dirty bit is set. Without children, this is just dirtyFlags != 0.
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

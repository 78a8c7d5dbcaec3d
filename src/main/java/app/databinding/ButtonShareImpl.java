package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a primary button, a label and one included share-operation layout.
 */
public final class ButtonShareImpl extends ButtonShareBinding {
  public static final l1.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ButtonShareImpl(f0.b_2 component, View view,
      MaterialButton primaryButton, TextView label, ContentBinding shareOperation) {
    super(component, view, primaryButton,label,shareOperation);
  }

  static {
    // A size of 4 covers the root, the include at slot 1, and ID-mapped slots 2 and 3.
    l1.m_2 includes = new l1.m_2(4);
    String[] layouts = new String[]{"layout_toyota_share_operation"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131427453};
    // Entry 0 places the share-operation layout at slot 1. The three arrays must stay parallel.
    includes.H(0, indexes, layoutIds, layouts);
    
    sIncludes = includes;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231805, 2);
    sViewsWithIds.put(2131231582, 3);
  }

  @Override
  public final void S() {
    synchronized(this) {
        // Sets 2 on this binding, then calls S() on shareOperation.
        dirtyFlags = 0x2L;
    }
    this.shareOperation.S();
    V();
  }

  @Override
  public final void N() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    // Calls O() on the child after clearing this binding's own flags.
    this.shareOperation.O();
  }

  @Override
  public final boolean Q() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Asks the child only when this binding's own flags are zero.
    if (this.shareOperation.Q()) {
            return true;
        }
    return false;
  }
}

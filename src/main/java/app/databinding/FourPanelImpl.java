package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Four-panel binding built directly from a view, with the header include at slot 1.
 */
public final class FourPanelImpl extends FourPanelBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. The constructor's invalidateAll() call replaces this with 2.
   */
  public long dirtyFlags = -1L;

  public FourPanelImpl(View view) {
    // The length of 15 covers slots 0 to 14, which matches the includes table size.
    this(view, mapBindings(null, view, 15, sIncludes, sViewsWithIds));
  }

  private FourPanelImpl(View view, Object[] bindings) {
    // The slot numbers here must agree with sViewsWithIds. For example, panelA is slot 11,
    // summaryText is slot 4 and detailText is slot 8.
    super(null, view, (View) bindings[11], (View) bindings[13], (View) bindings[9],
        (ImageCardBinding) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[14],
        (LinearLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[8]);
    // Views mapped by the layout but not kept by this binding.
    ImageView image = (ImageView) bindings[2];
    TextView label6 = (TextView) bindings[6];
    TextView label3 = (TextView) bindings[3];
    TextView label7 = (TextView) bindings[7];
    TextView label5 = (TextView) bindings[5];
    // Links the header back to this binding only when the include produced one. invalidateAll() later calls
    // headerCommon without a null check.
    if (this.headerCommon != null) {
      setContainedBinding(this.headerCommon);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    // Called after setRootTag(view) and the back reference are set.
    invalidateAll();
  }

  static {
    // The table size of 15 matches the array length passed to mapBindings in the constructor.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    String[] layouts = new String[]{"layout_header_common"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131427432};
    // Entry 0 places layout_header_common at slot 1, which is the slot the constructor casts to
    // ImageCardBinding.
    includes.setIncludes(0, layouts, indexes, layoutIds);
    sIncludes = includes;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131230884, 2);
    sViewsWithIds.put(2131231807, 3);
    sViewsWithIds.put(2131231760, 4);
    sViewsWithIds.put(2131231812, 5);
    sViewsWithIds.put(2131231767, 6);
    sViewsWithIds.put(2131231808, 7);
    sViewsWithIds.put(2131231761, 8);
    sViewsWithIds.put(2131231093, 9);
    sViewsWithIds.put(2131231318, 10);
    sViewsWithIds.put(2131231091, 11);
    sViewsWithIds.put(2131231321, 12);
    sViewsWithIds.put(2131231092, 13);
    sViewsWithIds.put(2131231319, 14);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 2, then also marks the header binding through its invalidateAll().
        dirtyFlags = 0x2L;
    }
    this.headerCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    executeBindingsOn(this.headerCommon);
  }

  /**
   * Dirty if either this binding or the header is dirty.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.headerCommon.hasPendingBindings()) {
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
    // Local field 0 is the included headerCommon; fieldId 0 (BR._all) means the whole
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

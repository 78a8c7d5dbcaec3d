package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Four-panel binding built directly from a view, with the header include at slot 1.
 */
public final class FourPanelImpl extends FourPanelBinding {
  public static final l1.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. The constructor's S() call replaces this with 2.
   */
  public long dirtyFlags = -1L;

  public FourPanelImpl(View view) {
    // The length of 15 covers slots 0 to 14, which matches the includes table size.
    this(view, f0.f_2.U(view, 15, sIncludes, sViewsWithIds));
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
    // Links the header back to this binding only when the include produced one. S() later calls
    // headerCommon without a null check.
    if (this.headerCommon != null) {
      this.headerCommon.k = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    W(view);
    // Called after W(view) and the back reference are set.
    S();
  }

  static {
    // The table size of 15 matches the array length passed to U in the constructor.
    l1.m_2 includes = new l1.m_2(15);
    String[] layouts = new String[]{"layout_header_common"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131427432};
    // Entry 0 places layout_header_common at slot 1, which is the slot the constructor casts to
    // ImageCardBinding.
    includes.H(0, indexes, layoutIds, layouts);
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
  public final void S() {
    synchronized(this) {
        // Sets 2, then also marks the header binding through its S().
        dirtyFlags = 0x2L;
    }
    this.headerCommon.S();
    V();
  }

  @Override
  public final void N() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    this.headerCommon.O();
  }

  /**
   * Dirty if either this binding or the header is dirty.
   */
  @Override
  public final boolean Q() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.headerCommon.Q()) {
            return true;
        }
    return false;
  }
}

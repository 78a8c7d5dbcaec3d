package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.widget.LoadingWithCancel;

/**
 * Share form binding with two included layouts and many ID-mapped views.
 */
public final class ShareFormImpl extends ShareFormBinding {
  public static final l1.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ShareFormImpl(f0.b_2 component, View view,
      AppCompatCheckBox checkBox, TextView titleText, MaterialButton submitButton, Group group,
      ImageCardBinding headerCommon, ImageView imageView, LoadingWithCancel loadingView,
      RecyclerView recyclerView, TwoButtonBinding buttonRow, View footerView) {
    super(component, view, checkBox,titleText,submitButton,group,headerCommon,imageView,loadingView,recyclerView,buttonRow,footerView);
  }

  static {
    // The size of 20 is one more than the highest slot used, 19.
    l1.m_2 includes = new l1.m_2(20);
    String[] layouts = new String[]{"layout_header_common", "partial_search_date"};
    // Parallel arrays: slot 1 gets layout_header_common and slot 2 gets partial_search_date.
    // Reordering one array without the others mismatches them.
    int[] indexes = new int[]{1, 2};
    int[] layoutIds = new int[]{2131427432, 2131427540};
    includes.H(0, indexes, layoutIds, layouts);
    
    sIncludes = includes;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 19 follow here, with slots 1 and 2 taken by the includes above.
    sViewsWithIds.put(2131231818, 3);
    sViewsWithIds.put(2131230897, 4);
    sViewsWithIds.put(2131231070, 5);
    sViewsWithIds.put(2131231573, 6);
    sViewsWithIds.put(2131231477, 7);
    sViewsWithIds.put(2131231224, 8);
    sViewsWithIds.put(2131231478, 9);
    sViewsWithIds.put(2131231473, 10);
    sViewsWithIds.put(2131231476, 11);
    sViewsWithIds.put(2131231343, 12);
    sViewsWithIds.put(2131231474, 13);
    sViewsWithIds.put(2131231344, 14);
    sViewsWithIds.put(2131231475, 15);
    sViewsWithIds.put(2131231585, 16);
    sViewsWithIds.put(2131231584, 17);
    sViewsWithIds.put(2131230967, 18);
    sViewsWithIds.put(2131231563, 19);
  }

  @Override
  public final void S() {
    synchronized(this) {
        // Sets 0x4 for this binding, then calls S() on both nested bindings so that they are
        // marked too.
        dirtyFlags = 0x4L;
    }
    this.headerCommon.S();
    this.buttonRow.S();
    V();
  }

  /**
   * Clears this binding's flags and calls O() on each child, in the same order used by S().
   */
  @Override
  public final void N() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    this.headerCommon.O();
    this.buttonRow.O();
  }

  /**
   * Checks this binding first, then headerCommon, then buttonRow. The first dirty one found
   * returns true.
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
    if (this.buttonRow.Q()) {
            return true;
        }
    return false;
  }
}

/*
 * Concrete binding that create() assembles from a twenty-slot mapBindings() result. Slot 0 is the
 * root ConstraintLayout, slots 1 and 2 receive the two included layouts, and slots 3 to 19 are
 * views located by id. Ten of those go to the constructor; the other nine are cast and dropped.
 * Dirty bits are split into 0x1 for header changes, 0x2 for buttonRow changes and 0x4 for a full
 * refresh. invalidateAll(), executeBindings() and hasPendingBindings() each also visit both
 * included bindings, header first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.widget.LoadingWithCancel;

public final class ShareFormImpl extends ShareFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ShareFormImpl(DataBindingComponent component, View view,
      AppCompatCheckBox checkBox, TextView titleText, MaterialButton submitButton, Group group,
      ImageCardBinding headerCommon, ImageView imageView, LoadingWithCancel loadingView,
      RecyclerView recyclerView, TwoButtonBinding buttonRow, View footerView) {
    super(component, view, checkBox,titleText,submitButton,group,headerCommon,imageView,loadingView,recyclerView,buttonRow,footerView);
  }

  /**
   * Builds the binding of fragment_nearby_car_list from its inflated views. DataBinderMapperImpl
   * calls it once the root tag has matched.
   */
  public static ShareFormImpl create(DataBindingComponent component, View view) {
    // Slots 1 and 2 come from sIncludes, and every other non-root slot comes from sViewsWithIds.
    Object[] bindings = mapBindings(component, view, 20, ShareFormImpl.sIncludes, ShareFormImpl.sViewsWithIds);
    AppCompatCheckBox filterCheck = (AppCompatCheckBox) bindings[4];
    TextView emptyMessage = (TextView) bindings[18];
    MaterialButton searchButton = (MaterialButton) bindings[5];
    Group emptyGroup = (Group) bindings[8];
    ImageCardBinding header = (ImageCardBinding) bindings[1];
    // The legend views cast here are type-checked but never stored; only the locals passed to the
    // constructor below are kept.
    ImageView firstLegendIcon = (ImageView) bindings[12];
    ImageView secondLegendIcon = (ImageView) bindings[14];
    ConstraintLayout legendLayout = (ConstraintLayout) bindings[10];
    TextView firstLegendText = (TextView) bindings[13];
    TextView secondLegendText = (TextView) bindings[15];
    TextView legendTitle = (TextView) bindings[11];
    ImageView emptyImage = (ImageView) bindings[7];
    TextView emptyTitle = (TextView) bindings[9];
    LoadingWithCancel loading = (LoadingWithCancel) bindings[19];
    RecyclerView carList = (RecyclerView) bindings[6];
    TextView noteText = (TextView) bindings[17];
    TextView noteTitle = (TextView) bindings[16];
    TwoButtonBinding searchDate = (TwoButtonBinding) bindings[2];
    View divider = (View) bindings[3];
    // Each field is set by the constructor's parameter order, not by the local names: titleText
    // gets the slot 18 view, imageView slot 7, and footerView slot 3.
    ShareFormImpl binding = new ShareFormImpl(null, view, filterCheck, emptyMessage, searchButton, emptyGroup, header, emptyImage, loading, carList, searchDate, divider);
    // Every bit stays set until invalidateAll() narrows the value to 0x4.
    binding.dirtyFlags = -1L;
    // Each include is linked to this binding only when it produced a binding.
    ViewDataBinding includedHeader = binding.headerCommon;
    if (includedHeader != null) {
      binding.setContainedBinding(includedHeader);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding includedSearchDate = binding.buttonRow;
    if (includedSearchDate != null) {
      binding.setContainedBinding(includedSearchDate);
    }
    // The binding is stored on the root view before invalidateAll() requests the first rebind.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    // setIncludes(0, ...) places both includes inside the root, layout_header_common at slot 1 and
    // partial_search_date at slot 2, with their layout ids in the same order.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
    String[] layouts = new String[]{"layout_header_common", "partial_search_date"};
    int[] indexes = new int[]{1, 2};
    int[] layoutIds = new int[]{2131427432, 2131427540};
    includes.setIncludes(0, layouts, indexes, layoutIds);
    
    sIncludes = includes;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 3 through 19. SparseIntArray.put replaces an existing key, so a repeated id
    // would keep only its last slot.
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
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 0x4 for this binding, then calls invalidateAll() on both nested bindings so that they are
        // marked too.
        dirtyFlags = 0x4L;
    }
    this.headerCommon.invalidateAll();
    this.buttonRow.invalidateAll();
    requestRebind();
  }

  /**
   * Clears this binding's flags and calls executeBindingsOn() on each child, in the same order used
   * by invalidateAll().
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    executeBindingsOn(this.headerCommon);
    executeBindingsOn(this.buttonRow);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked only when this binding's own flags are 0; the first pending child
    // returns true.
    if (this.headerCommon.hasPendingBindings()) {
            return true;
        }
    if (this.buttonRow.hasPendingBindings()) {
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
    // Local fields 0 and 1 are headerCommon and buttonRow; fieldId 0 (BR._all) means the whole
    // included binding changed, which dirties bit 0x1 or 0x2.
    if (fieldId != 0) {
      return false;
    }
    // Example: a header change ORs 0x1 into 0x0, giving 0x1, and a later buttonRow change gives
    // 0x3. Any other slot is not observed and reports no change.
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      case 1:
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
}

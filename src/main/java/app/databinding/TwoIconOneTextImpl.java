package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for two icons and a label, with no nested bindings.
 */
public final class TwoIconOneTextImpl extends TwoIconOneTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public TwoIconOneTextImpl(DataBindingComponent component, View view,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(component, view, leftIcon,rightIcon,label);
  }

  /**
   * Builds the binding of partial_quanorex_car_label from its inflated views. DataBinderMapperImpl
   * calls it once the root tag has matched.
   */
  public static TwoIconOneTextImpl create(DataBindingComponent component, View view) {
    Object[] bindings = mapBindings(component, view, 4, null, TwoIconOneTextImpl.sViewsWithIds);
    ImageView firstIcon = (ImageView) bindings[1];
    ImageView secondIcon = (ImageView) bindings[2];
    TextView label = (TextView) bindings[3];
    TwoIconOneTextImpl binding = new TwoIconOneTextImpl(null, view, firstIcon, secondIcon, label);
    binding.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    // Slots 1 to 3 are keyed by view ID. No slot is given to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131230946, 1);
    sViewsWithIds.put(2131230969, 2);
    sViewsWithIds.put(2131230972, 3);
  }

  /**
   * Sets the only dirty bit, 0x1, before calling requestRebind(), so hasPendingBindings() sees the
   * change.
   */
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

  /**
   * True whenever any dirty bit is set. Without children, this is just dirtyFlags != 0.
   */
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

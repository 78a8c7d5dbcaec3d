/*
 * Concrete binding that create() builds from a six-slot mapBindings() result: slot 0 is the root
 * ConstraintLayout, slot 1 a card, and slots 2 to 5 four further views. The card is not kept.
 * dirtyFlags uses the single bit 0x1, which invalidateAll() sets and executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class ThreeTextIconImpl extends ThreeTextIconBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ThreeTextIconImpl(View view, ImageView iconView, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, DataBindingComponent component) {
    super(view, iconView,primaryText,secondaryText,tertiaryText, component);
  }

  /**
   * Builds the binding of layout_idm_banner_message from its inflated views. DataBinderMapperImpl
   * calls it once the root tag has matched.
   */
  public static ThreeTextIconImpl create(DataBindingComponent component, View view) {
    Object[] bindings = mapBindings(component, view, 6, null, ThreeTextIconImpl.sViewsWithIds);
    TextView link = (TextView) bindings[4];
    TextView message = (TextView) bindings[3];
    // The cast checks the card's type, but the card is not stored in the binding.
    MaterialCardView card = (MaterialCardView) bindings[1];
    TextView title = (TextView) bindings[2];
    ImageView closeIcon = (ImageView) bindings[5];
    // The fields do not follow the local names: iconView gets slot 5, primaryText slot 4,
    // secondaryText slot 3, and tertiaryText slot 2.
    ThreeTextIconImpl binding = new ThreeTextIconImpl(view, closeIcon, link, message, title, null);
    // Every bit stays set until invalidateAll() below narrows the value to 0x1.
    binding.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The binding is stored on the root view before the first rebind is requested.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131230979, 1);
    sViewsWithIds.put(2131231805, 2);
    sViewsWithIds.put(2131230890, 3);
    sViewsWithIds.put(2131230889, 4);
    sViewsWithIds.put(2131231841, 5);
  }

  /**
   * Marks the binding dirty with 0x1, then calls requestRebind(). hasPendingBindings() reports true
   * until executeBindings() clears it.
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
    // No views are set here; clearing the flags is the whole pass.
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll() and executeBindings() use.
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

/*
 * Concrete binding built in its constructor from an eight-slot mapBindings() result. The
 * DrawerLayout root is at slot 0, and a ConstraintLayout at slot 1 holds the included attention
 * layout at slot 3; the other views are found by id. The constructor links both the included
 * binding and the stub proxy to this binding. invalidateAll(), executeBindings() and
 * hasPendingBindings() each also reach the attention binding, and executeBindings() also runs the
 * stub's binding once the stub exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

public final class DrawerImpl extends DrawerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as all bits set (-1). The constructor's invalidateAll() call then replaces this with 2.
   */
  public long dirtyFlags = -1L;

  public DrawerImpl(View view) {
    // Maps the views first and hands the array to the private constructor, so the superclass call
    // can read from it.
    this(view, mapBindings(null, view, 8, sIncludes, sViewsWithIds));
  }

  private DrawerImpl(View view, Object[] bindings) {
    // Slot 7 holds the raw ViewStub. Wrapping it in a ViewStubProxy lets a binding attach when the
    // stub inflates.
    super(null, view, (DrawerLayout) bindings[0], (View) bindings[2],
        new ViewStubProxy((ViewStub) bindings[7]), (CardTextBinding) bindings[3]);
    // Views mapped by the layout but not kept by this binding.
    Barrier barrier = (Barrier) bindings[5];
    FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[4];
    NavigationView navigationView = (NavigationView) bindings[6];
    // Clears the tags on the two tagged layouts, the root and the slot 1 layout, once mapping is
    // done.
    this.drawerLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Any binding inflated later from the stub will belong to this binding.
    this.attentionStub.setContainingBinding(this);
    if (this.attentionView != null) {
      setContainedBinding(this.attentionView);
    }
    setRootTag(view);
    invalidateAll();
  }

  static {
    // setIncludes(1, ...) places the attention layout, with its layout id, at slot 3 inside the
    // view at slot 1.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    String[] layouts = new String[]{"layout_attention_view"};
    int[] indexes = new int[]{3};
    int[] layoutIds = new int[]{2131427421};
    includes.setIncludes(1, layouts, indexes, layoutIds);
    sIncludes = includes;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231563, 2);
    sViewsWithIds.put(2131231447, 4);
    sViewsWithIds.put(2131230992, 5);
    sViewsWithIds.put(2131231457, 6);
    sViewsWithIds.put(2131231716, 7);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 2 on this binding, then also calls invalidateAll() on the included attention
        // binding.
        dirtyFlags = 2L;
    }
    this.attentionView.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    // The child runs only after this binding's own flags have been cleared.
    executeBindingsOn(this.attentionView);
    // The proxy's binding is null while the stub is uninflated, so that case is skipped.
    ViewDataBinding attentionStubBinding = this.attentionStub.getBinding();
    if (attentionStubBinding != null) {
      executeBindingsOn(attentionStubBinding);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.attentionView.hasPendingBindings()) {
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
    // Local field 0 is the included attentionView; fieldId 0 (BR._all) means the whole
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

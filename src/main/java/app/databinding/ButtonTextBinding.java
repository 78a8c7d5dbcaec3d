/*
 * Abstract binding holding a label and an action button. inflate() builds its layout through
 * DataBindingUtil and can attach the root to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialButton actionButton;

  public final TextView label;

  /**
   * The component comes last in this constructor, while the superclass call below takes it first;
   * ButtonTextImpl passes arguments in this order.
   */
  public ButtonTextBinding(View _root, TextView label, MaterialButton actionButton,
      DataBindingComponent _bindingComponent) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.label = label;
  }

  public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    // layout_loading_animation_with_cancel
    return DataBindingUtil.inflate(inflater, 2131427440, parent, attachToParent);
  }
}

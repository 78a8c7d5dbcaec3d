/*
 * Abstract binding for a layout that holds a label, a primary Material button and an included
 * layout bound as ContentBinding. inflate() creates it through DataBindingUtil under the given
 * parent.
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

public abstract class ButtonShareBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView label;

  public final MaterialButton primaryButton;

  public final ContentBinding shareOperation;

  public ButtonShareBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton primaryButton, TextView label,
      ContentBinding shareOperation) {
    // One local field, slot 0, tracks the included shareOperation binding;
    // ButtonShareImpl.onFieldChange() handles that slot.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.label = label;
    this.shareOperation = shareOperation;
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * parameters.
   */
  public static ButtonShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    // fragment_out_of_service
    return DataBindingUtil.inflate(inflater, 2131427407, parent, attachToParent);
  }
}

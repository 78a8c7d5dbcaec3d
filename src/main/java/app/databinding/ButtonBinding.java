/*
 * Abstract binding for a dialog layout holding one Material button. inflate() builds the layout
 * through DataBindingUtil with no parent and leaves the root unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialButton actionButton;

  public ButtonBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton actionButton) {
    // The count of zero means this binding watches no observable local fields.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  public static ButtonBinding inflate(LayoutInflater inflater) {
    // fragment_dialog_bluetooth_permission
    return DataBindingUtil.inflate(inflater, 2131427381, null, false);
  }
}

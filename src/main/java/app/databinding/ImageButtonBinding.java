/*
 * Abstract binding for a dialog layout with a close ImageButton and a Material action button.
 * inflate() creates it with no parent and leaves the root unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageButton closeButton;

  public final MaterialButton actionButton;

  public ImageButtonBinding(DataBindingComponent _bindingComponent, View _root,
      ImageButton closeButton, MaterialButton actionButton) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }

  public static ImageButtonBinding inflate(LayoutInflater inflater) {
    // fragment_dialog_camera_permission
    return DataBindingUtil.inflate(inflater, 2131427382, null, false);
  }
}

/*
 * Abstract binding holding two image views and a label from one layout; it tracks no observable
 * local fields and has no inflate() helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoIconOneTextBinding extends ViewDataBinding {

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView label;

  public TwoIconOneTextBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }
}

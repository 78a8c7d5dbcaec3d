/*
 * Abstract binding holding two text views from one layout; it has no inflate() helper and tracks
 * no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

  public final TextView textA;

  public final TextView textB;

  public TwoTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textA, TextView textB) {
    super(_bindingComponent, _root, 0);
    this.textA = textA;
    this.textB = textB;
  }
}

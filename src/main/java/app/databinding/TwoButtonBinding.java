/*
 * Abstract binding holding two Material buttons from one layout, with no inflate() helper and no
 * observable local fields; ShareFormBinding includes it as buttonRow.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBinding extends ViewDataBinding {

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public TwoButtonBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}

package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for two buttons, with no nested bindings.
 */
public abstract class TwoButtonBinding extends f0.f_2 {

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public TwoButtonBinding(f0.b_2 _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}

package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a single action button, with no nested bindings.
 */
public abstract class ButtonBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialButton actionButton;

  public ButtonBinding(f0.b_2 _bindingComponent, View _root,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}

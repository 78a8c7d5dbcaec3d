package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a label and a button, with no nested bindings.
 */
public abstract class TextButtonBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialButton actionButton;

  public final TextView label;

  /**
   * Takes the root first and the component last. The label comes before the button.
   */
  public TextButtonBinding(View _root, TextView label,
      MaterialButton actionButton, f0.b_2 _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.actionButton = actionButton;
  }
}

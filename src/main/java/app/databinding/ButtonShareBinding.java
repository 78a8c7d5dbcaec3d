package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a button, a label and one nested share-operation binding.
 */
public abstract class ButtonShareBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView label;

  public final MaterialButton primaryButton;

  public final ContentBinding shareOperation;

  public ButtonShareBinding(f0.b_2 _bindingComponent, View _root,
      MaterialButton primaryButton, TextView label,
      ContentBinding shareOperation) {
    // Passes 1, which matches the single nested binding, shareOperation.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.label = label;
    this.shareOperation = shareOperation;
  }
}

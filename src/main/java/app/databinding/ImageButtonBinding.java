package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a close image button and an action button, with no nested bindings.
 */
public abstract class ImageButtonBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageButton closeButton;

  public final MaterialButton actionButton;

  public ImageButtonBinding(f0.b_2 _bindingComponent, View _root,
      ImageButton closeButton, MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }
}

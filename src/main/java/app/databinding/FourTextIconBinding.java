package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract holder for an icon and three text views, with no nested bindings.
 */
public abstract class FourTextIconBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * Takes the root first and the component last, unlike most sibling bindings.
   */
  public FourTextIconBinding(View _root, ImageView iconView,
      TextView titleText, TextView subtitleText, TextView detailText,
      f0.b_2 _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Abstract holder for a single title text view, with no nested bindings.
 */
public abstract class SingleTextBinding extends f0.f_2 {

  public final TextView titleText;

  public SingleTextBinding(f0.b_2 _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}

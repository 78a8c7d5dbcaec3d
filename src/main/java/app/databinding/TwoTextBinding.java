package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Abstract holder for two text views, with no nested bindings.
 */
public abstract class TwoTextBinding extends f0.f_2 {

  public final TextView textA;

  public final TextView textB;

  public TwoTextBinding(f0.b_2 _bindingComponent, View _root,
      TextView textA, TextView textB) {
    super(_bindingComponent, _root, 0);
    this.textA = textA;
    this.textB = textB;
  }
}

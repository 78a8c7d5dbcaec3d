/*
 * Abstract binding holding four plain views and two text views from one layout. SixViewImpl fills
 * them in two groups of three.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SixViewBinding extends ViewDataBinding {

  public final TextView textA;

  public final TextView textB;

  public final View viewA;

  public final View viewB;

  public final View viewC;

  public final View viewD;

  public SixViewBinding(DataBindingComponent _bindingComponent, View _root,
      View viewA, View viewB, TextView textA, View viewC, View viewD,
      TextView textB) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.viewA = viewA;
    this.viewB = viewB;
    this.textA = textA;
    this.viewC = viewC;
    this.viewD = viewD;
    this.textB = textB;
  }
}

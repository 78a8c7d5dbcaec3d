/*
 * Abstract binding holding one image view and three text views from a single layout, with no
 * observable local fields; ThreeTextIconImpl supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextIconBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  /**
   * The component is the last parameter here, while the superclass call below takes it first.
   */
  public ThreeTextIconBinding(View _root, ImageView iconView, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}

/*
 * Abstract binding holding an icon and three text views. inflate() builds its layout through
 * DataBindingUtil and can attach the root to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextIconBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * The component is the last parameter here, while the superclass call below takes it first.
   */
  public FourTextIconBinding(View _root, ImageView iconView,
      TextView titleText, TextView subtitleText, TextView detailText,
      DataBindingComponent _bindingComponent) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  /**
   * attachToParent false leaves the root detached and uses parent only for layout parameters.
   */
  public static FourTextIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    // layout_notice
    return DataBindingUtil.inflate(inflater, 2131427442, parent, attachToParent);
  }
}

/*
 * Abstract binding holding a label and an action button. inflate() creates it through
 * DataBindingUtil and can attach the root to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialButton actionButton;

  public final TextView label;

  /**
   * The component comes last in this constructor, while the superclass call below takes it first.
   */
  public TextButtonBinding(View _root, TextView label,
      MaterialButton actionButton, DataBindingComponent _bindingComponent) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.actionButton = actionButton;
  }

  public static TextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // fragment_re_agreement_of_terms
    return DataBindingUtil.inflate(inflater, 2131427408, parent, attachToParent);
  }
}

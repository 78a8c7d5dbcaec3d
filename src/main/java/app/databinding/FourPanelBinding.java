/*
 * Abstract binding exposing three panel views, three row layouts, two text views and an included
 * header bound as ImageCardBinding. It has no inflate() helper; FourPanelImpl's constructor
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FourPanelBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageCardBinding headerCommon;

  public final View panelA;

  public final View panelB;

  public final View panelC;

  public final LinearLayout rowA;

  public final LinearLayout rowB;

  public final LinearLayout rowC;

  public final TextView detailText;

  public final TextView summaryText;

  public FourPanelBinding(DataBindingComponent _bindingComponent, View _root,
      View panelA, View panelB, View panelC, ImageCardBinding headerCommon,
      LinearLayout rowA, LinearLayout rowB, LinearLayout rowC, TextView summaryText,
      TextView detailText) {
    // One local field, slot 0, watches headerCommon; FourPanelImpl.onFieldChange() maps changes
    // there to dirty bit 0x1.
    super(_bindingComponent, _root, 1);
    this.panelA = panelA;
    this.panelB = panelB;
    this.panelC = panelC;
    this.headerCommon = headerCommon;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.summaryText = summaryText;
    this.detailText = detailText;
  }
}

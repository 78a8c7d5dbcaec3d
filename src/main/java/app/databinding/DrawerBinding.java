/*
 * Abstract binding for a drawer screen: a DrawerLayout root, a content view, an included attention
 * binding, and a ViewStubProxy wrapping a stub that can be inflated later. inflate() creates it
 * with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final DrawerLayout drawerLayout;

  /**
   * getBinding() on this proxy returns null until the stub has been inflated.
   */
  public final ViewStubProxy attentionStub;

  public final CardTextBinding attentionView;

  public final View contentView;

  public DrawerBinding(DataBindingComponent _bindingComponent, View _root,
      DrawerLayout drawerLayout, View contentView, ViewStubProxy attentionStub,
      CardTextBinding attentionView) {
    // One local field, slot 0, tracks the included attentionView.
    super(_bindingComponent, _root, 1);
    this.drawerLayout = drawerLayout;
    this.contentView = contentView;
    this.attentionStub = attentionStub;
    this.attentionView = attentionView;
  }

  public static DrawerBinding inflate(LayoutInflater inflater) {
    // activity_main
    return DataBindingUtil.inflate(inflater, 2131427356, null, false);
  }
}

package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Abstract holder for the drawer screen, with one nested binding (attentionView) and one stub
 * wrapper.
 */
public abstract class DrawerBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final DrawerLayout drawerLayout;

  public final A1.i_2 attentionStub;

  public final AttentionViewBinding attentionView;

  public final View contentView;

  /**
   * The content view comes before the stub in the parameter list, even though the fields are
   * declared in a different order.
   */
  public DrawerBinding(f0.b_2 _bindingComponent, View _root,
      DrawerLayout drawerLayout, View contentView, A1.i_2 attentionStub,
      AttentionViewBinding attentionView) {
    // Passes 1, which matches the one nested binding this class holds.
    super(_bindingComponent, _root, 1);
    this.drawerLayout = drawerLayout;
    this.contentView = contentView;
    this.attentionStub = attentionStub;
    this.attentionView = attentionView;
  }
}

/*
 * Abstract binding for a list screen whose fields mix plain views, a RecyclerView, a loading
 * widget and two included layouts with their own bindings, headerCommon and buttonRow. inflate()
 * builds it through DataBindingUtil under the given parent, and ShareFormImpl provides the
 * concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.widget.LoadingWithCancel;

public abstract class ShareFormBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final AppCompatCheckBox checkBox;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  public final Group group;

  public final ImageCardBinding headerCommon;

  public final ImageView imageView;

  public final LoadingWithCancel loadingView;

  public final RecyclerView recyclerView;

  public final MaterialButton submitButton;

  public final TextView titleText;

  public final TwoButtonBinding buttonRow;

  public final View footerView;

  public ShareFormBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatCheckBox checkBox, TextView titleText, MaterialButton submitButton, Group group,
      ImageCardBinding headerCommon, ImageView imageView, LoadingWithCancel loadingView,
      RecyclerView recyclerView, TwoButtonBinding buttonRow, View footerView) {
    // Two local fields: slot 0 tracks headerCommon and slot 1 tracks buttonRow, matching
    // ShareFormImpl.onFieldChange().
    super(_bindingComponent, _root, 2);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.group = group;
    this.headerCommon = headerCommon;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.buttonRow = buttonRow;
    this.footerView = footerView;
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * parameters.
   */
  public static ShareFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // fragment_nearby_car_list
    return DataBindingUtil.inflate(inflater, 2131427405, parent, attachToParent);
  }
}

/*
 * Abstract base of a data binding that holds one ConstraintLayout, one ImageView and five included
 * bindings of different types, plus a mutable viewModel field. The constructor stores the views
 * once. The subclass finds them in the inflated tree and watches the five includes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.OcspRequestData;

public abstract class QuanoRexContentBinding extends ViewDataBinding {

    public final ConstraintLayout bodyRoot;

    public final SingleTextBinding headerInclude;

    public final TripleButtonBinding bodyTopRoot;

    public final GroupedTextsBindingBase footerView;

    public final TwoTextBinding imageInclude;

    public final TwoIconOneTextBinding stateInclude;

    public final ImageView thumbnail;

    /**
     * This field is not final and is not set by the constructor, so it stays null until something
     * assigns it.
     */
    public OcspRequestData viewModel;

    public QuanoRexContentBinding(DataBindingComponent _bindingComponent, View _root, SingleTextBinding headerInclude,
        TripleButtonBinding bodyTopRoot, GroupedTextsBindingBase footerView, TwoIconOneTextBinding stateInclude,
        ConstraintLayout bodyRoot, TwoTextBinding imageInclude, ImageView thumbnail) {
        // 5 local fields, one for each included binding that the subclass observes.
        super(_bindingComponent, _root, 5);
        this.headerInclude = headerInclude;
        this.bodyTopRoot = bodyTopRoot;
        this.footerView = footerView;
        this.stateInclude = stateInclude;
        this.bodyRoot = bodyRoot;
        this.imageInclude = imageInclude;
        this.thumbnail = thumbnail;
    }

}

/*
 * Declares typed fields for a search layout: two dividers, the root layout, a clear icon, a text
 * input, a submit button, an empty-state view, a result RecyclerView and two labels. inflate
 * builds it through DataBindingUtil, SearchBindingImpl supplies the views, and no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant and other classes read it at
     * run time.
     */
    public static final int DEFAULT_VALUE;
    public final View topDivider;
    public final View bottomDivider;
    public final ConstraintLayout rootLayout;
    public final EditText searchInput;
    public final MaterialButton submitButton;
    public final View emptyView;
    public final RecyclerView resultList;
    public final TextView countLabel;
    public final TextView hintLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * clearIcon sits between rootLayout and searchInput here although its field is declared after
     * the constructor; callers must follow this parameter order.
     */
    public AbstractSearchBinding(DataBindingComponent bc, View root,
                                 View topDivider, View bottomDivider, ConstraintLayout rootLayout, ImageView clearIcon, EditText searchInput,
                                 MaterialButton submitButton, View emptyView, RecyclerView resultList, TextView countLabel,
                                 TextView hintLabel) {
        super(bc, root, 0);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.submitButton = submitButton;
        this.emptyView = emptyView;
        this.resultList = resultList;
        this.countLabel = countLabel;
        this.hintLabel = hintLabel;
    }

    public final ImageView clearIcon;

    /**
     * Returns the mapper's binding cast to this type; with attachToParent true the inflated root
     * is added to parent.
     */
    public static AbstractSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_place_search
        return DataBindingUtil.inflate(inflater, 2131427395, parent, attachToParent);
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.handlers.OcspRequestData;

/**
 * Abstract binding for the car share content layout; viewModel is a mutable field that stays
 * outside the constructor.
 */
public abstract class QuanoRexContentBinding extends f0.f_2 {

    public final ConstraintLayout bodyRoot;

    public final PartialQuanorexView headerInclude;

    public final QuanorexRoot bodyTopRoot;

    public final QuanorexTextView footerView;

    public final QuanorexImageView imageInclude;

    public final QuanorexButtonView stateInclude;

    public final ImageView thumbnail;

    /**
     * Not set in the constructor, so it is null until assigned.
     */
    public OcspRequestData viewModel;

    public QuanoRexContentBinding(f0.b_2 _bindingComponent, View _root, PartialQuanorexView headerInclude,
        QuanorexRoot bodyTopRoot, QuanorexTextView footerView, QuanorexButtonView stateInclude,
        ConstraintLayout bodyRoot, QuanorexImageView imageInclude, ImageView thumbnail) {
        // The last argument 5 is the count of observable slots passed to the base class.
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

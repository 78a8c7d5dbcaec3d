/*
 * Abstract base for the home screen binding that exposes each referenced view, the two included
 * layout bindings and ten ViewStubProxy wrappers as final public fields. The concrete subclass
 * resolves all thirty references from its mapped array and passes them in here in one call, after
 * which they cannot be reassigned. The constructor only assigns fields; contained-binding wiring
 * and dirty-state handling live in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.widget.ExaminationStatusLayout;
import com.ixvano.android.dcarshare.ui.widget.HomeHeader;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;

    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ConstraintLayout contentContainer;
    public final View divider;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ExaminationStatusLayout examinationStatusView;
    /**
     * Binding of the included footer layout, taken from slot 3 of the subclass's array; the
     * subclass links it as a contained binding and observes it as local field 1.
     */
    public final ButtonPairBinding2 footerBinding;
    public final HomeHeader homeHeader;
    public final ImageView backgroundIcon;
    public final ConstraintLayout bottomContainer;
    public final LinearLayout linearContainer;
    public final NoticeLayout noticeTop;
    public final NoticeLayout noticeBottom;
    public final View spacerTop;
    public final View spacerBottom;
    public final MaterialButton tertiaryButton;
    /**
     * Binding of the included header layout from slot 2; the subclass's onFieldChange treats it as
     * local field 0.
     */
    public final TwoButtonBinding includedHeader;
    public final MaterialButton quaternaryButton;
    public final StationBottomSheetLayout stationSheet;
    /**
     * Wraps a ViewStub whose binding stays null until the stub is inflated, which the subclass
     * checks before running it; the nine fields after it work the same way.
     */
    public final ViewStubProxy optionalStub1;
    public final ViewStubProxy optionalStub2;
    public final ViewStubProxy optionalStub3;
    public final ViewStubProxy optionalStub4;
    public final ViewStubProxy optionalStub5;
    public final ViewStubProxy optionalStub6;
    public final ViewStubProxy optionalStub7;
    public final ViewStubProxy optionalStub8;
    public final ViewStubProxy optionalStub9;
    public final ViewStubProxy optionalStub10;

    /**
     * Every argument is stored as given, nulls included; the parameter order must match the
     * subclass's positional call exactly, since many neighbours share a type, and the count 2 sent
     * to ViewDataBinding matches the two included bindings the subclass observes.
     */
    public HomeScreenBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconLeft,
            ImageView iconRight,
            ConstraintLayout contentContainer,
            View divider,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            ExaminationStatusLayout examinationStatusView,
            ButtonPairBinding2 footerBinding,
            HomeHeader homeHeader,
            ImageView backgroundIcon1,
            ConstraintLayout bottomContainer,
            LinearLayout linearContainer,
            NoticeLayout noticeTop,
            NoticeLayout noticeBottom,
            View spacerTop,
            View spacerBottom,
            MaterialButton tertiaryButton,
            TwoButtonBinding includedHeader,
            MaterialButton quaternaryButton,
            StationBottomSheetLayout stationSheet,
            ViewStubProxy optionalStub1,
            ViewStubProxy optionalStub2,
            ViewStubProxy optionalStub3,
            ViewStubProxy optionalStub4,
            ViewStubProxy optionalStub5,
            ViewStubProxy optionalStub6,
            ViewStubProxy optionalStub7,
            ViewStubProxy optionalStub8,
            ViewStubProxy optionalStub9,
            ViewStubProxy optionalStub10) {
        // Passes 2 as the third argument to ViewDataBinding, where the leaf bindings pass 0.
        super(bindingComponent, root, 2);
        // These assignments run after the super call returns, so ViewDataBinding's constructor
        // cannot see these fields.
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.examinationStatusView = examinationStatusView;
        this.footerBinding = footerBinding;
        this.homeHeader = homeHeader;
        this.backgroundIcon = backgroundIcon1;
        this.bottomContainer = bottomContainer;
        this.linearContainer = linearContainer;
        this.noticeTop = noticeTop;
        this.noticeBottom = noticeBottom;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;
        this.tertiaryButton = tertiaryButton;
        this.includedHeader = includedHeader;
        this.quaternaryButton = quaternaryButton;
        this.stationSheet = stationSheet;
        this.optionalStub1 = optionalStub1;
        this.optionalStub2 = optionalStub2;
        this.optionalStub3 = optionalStub3;
        this.optionalStub4 = optionalStub4;
        this.optionalStub5 = optionalStub5;
        this.optionalStub6 = optionalStub6;
        this.optionalStub7 = optionalStub7;
        this.optionalStub8 = optionalStub8;
        this.optionalStub9 = optionalStub9;
        this.optionalStub10 = optionalStub10;
    }
}

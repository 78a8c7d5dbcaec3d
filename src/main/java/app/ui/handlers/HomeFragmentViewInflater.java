/*
 * Binds one of five home panels when its ViewStub is inflated, with the layout chosen by kind.
 * Each branch binds the inflated view through DataBinding and stores the binding in its own
 * HomeFragment field. It then places the shared callback object into the binding's variable and,
 * if the binding exists, attaches click handlers. These handlers are built from the fragment's
 * analytics logger and a view model. Images get plain click listeners, while buttons and text
 * links go through the single-click extension. The listener must be set on the stub before it
 * inflates, because onInflate fires only at that moment.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import app.databinding.AboutStationBinding;
import app.databinding.QuanoRexBaseBinding;
import app.databinding.QuanoRexContentBinding;
import app.databinding.QuanoRexDetailBinding2;
import app.databinding.PanelBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TripleButtonBinding;
import app.banner.AnalyticsActionRunner;
import app.banner.CarecoStartAction;
import app.banner.ClickDispatcher;
import app.banner.GuideNavigationAction;
import app.banner.LectureModalAction;
import app.banner.ReservationMessageClick;
import app.banner.ReturnConfirmationAction;
import app.banner.ToyotaShareActionRunner;
import app.banner.ViewBindings;
import app.skb.AnalyticsLogger;
import app.ui.help.ExtendableHelpAction;
import util.ViewExtensionsKt;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.ReservationViewModel;

public final class HomeFragmentViewInflater implements ViewStub.OnInflateListener {
    /**
     * 0 to 3 pick a specific panel, and any other value takes the default branch.
     */
    public final int kind;
    public final HomeFragment fragment;
    /**
     * Passed unchanged into whichever binding variable the chosen layout declares, so that
     * layout's expressions can reach it.
     */
    public final OcspRequestData callback;

    public HomeFragmentViewInflater(HomeFragment homeFragment, OcspRequestData panelCallback, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
        this.callback = panelCallback;
    }

    // Binds the inflated panel selected by kind and wires up its buttons.
    @Override
    public final void onInflate(ViewStub stub, View view) {
        switch (this.kind) {
            case 0:
                {
                    HomeFragment fragment = this.fragment;
                    OcspRequestData callback = this.callback;
                    // The fragment field is assigned before the null check, so a failed bind
                    // leaves that field null and all wiring below is skipped.
                    AboutStationBinding binding = (AboutStationBinding) DataBindingUtil.bind(view);
                    fragment.quanorexBinding = binding;
                    if (binding != null) {
                        binding.viewModel = callback;
                        SingleTextBinding aboutKeyRegistration = binding.aboutKeyRegistration;
                        View root = binding.getRoot();
                        // Link texts are read through the root view's context, then drawn
                        // underlined by ViewBindings before their roots get click handlers further
                        // down.
                        String string = root.getContext().getString(2131886118);
                        ViewBindings.bindUnderlinedText(aboutKeyRegistration, string);
                        SingleTextBinding aboutKeyAndRefueling = binding.aboutKeyAndRefueling;
                        String string2 = root.getContext().getString(2131886117);
                        ViewBindings.bindUnderlinedText(aboutKeyAndRefueling, string2);
                        SingleTextBinding aboutAccident = binding.aboutAccident;
                        String string3 = root.getContext().getString(2131886107);
                        ViewBindings.bindUnderlinedText(aboutAccident, string3);
                        ReservationViewModel viewModel = fragment.getTopViewModel();
                        AnalyticsLogger analytics = fragment.getAnalytics();
                        // The trailing number is not this.kind. Panel 0 passes 2, panel 1 passes
                        // 0, panel 2 passes 1 and the default panel passes 3, so the dispatcher
                        // can tell which image was tapped.
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, viewModel, binding, 2);
                        binding.vehicleImage.setOnClickListener(clickDispatcher);
                        MaterialButton howToUnlockButton = binding.howToUnlockButton;
                        ViewExtensionsKt.setOnSingleClickListener(howToUnlockButton, new LectureModalAction(viewModel, 2));
                        TripleButtonBinding buttonGroup = binding.buttonGroup;
                        MaterialButton stationButton = buttonGroup.thirdButton;
                        // GuideNavigationAction numbers are unique across panels 0 to 2. Panel 1
                        // uses 0 to 4, panel 2 uses 5 to 8 and this panel uses 9 to 14, so a new
                        // link needs an unused number. The local names do not follow the button
                        // order: here third, first and second get 9, 10 and 11.
                        ViewExtensionsKt.setOnSingleClickListener(stationButton, new GuideNavigationAction(analytics, viewModel, 9));
                        MaterialButton changeButton = buttonGroup.firstButton;
                        ViewExtensionsKt.setOnSingleClickListener(changeButton, new GuideNavigationAction(analytics, viewModel, 10));
                        MaterialButton extendButton = buttonGroup.secondButton;
                        ViewExtensionsKt.setOnSingleClickListener(extendButton, new GuideNavigationAction(analytics, viewModel, 11));
                        ImageView extendableHelp = binding.helpBinding.extendableHelp;
                        // The number passed to ExtendableHelpAction differs by panel, 3 here and 2
                        // in panel 2, and the binding is handed over with it.
                        ViewExtensionsKt.setOnSingleClickListener(extendableHelp, new ExtendableHelpAction(analytics, 3, binding));
                        View registrationRoot = aboutKeyRegistration.getRoot();
                        // The whole root of each underlined text binding is clickable, not only
                        // its text view.
                        ViewExtensionsKt.setOnSingleClickListener(registrationRoot, new GuideNavigationAction(analytics, viewModel, 12));
                        View refuelingRoot = aboutKeyAndRefueling.getRoot();
                        ViewExtensionsKt.setOnSingleClickListener(refuelingRoot, new GuideNavigationAction(analytics, viewModel, 13));
                        View accidentRoot = aboutAccident.getRoot();
                        ViewExtensionsKt.setOnSingleClickListener(accidentRoot, new GuideNavigationAction(analytics, viewModel, 14));
                    }
                    return;
                }
            case 1:
                {
                    HomeFragment fragment = this.fragment;
                    OcspRequestData callback = this.callback;
                    // This panel's binding type exposes its variable as mDataHolder, so the
                    // callback is assigned there instead of a viewModel field.
                    QuanoRexBaseBinding binding = (QuanoRexBaseBinding) DataBindingUtil.bind(view);
                    fragment.careCoBinding = binding;
                    if (binding != null) {
                        binding.mDataHolder = callback;
                        SingleTextBinding aboutKeyAndRefueling = binding.firstCarLabel;
                        View root = binding.getRoot();
                        // These two labels use the same string resources as panel 0's refueling
                        // and accident links, and their roots below get GuideNavigationAction 3
                        // and 4.
                        String string = root.getContext().getString(2131886117);
                        ViewBindings.bindUnderlinedText(aboutKeyAndRefueling, string);
                        SingleTextBinding aboutAccident = binding.firstStateLabel;
                        String string2 = root.getContext().getString(2131886107);
                        ViewBindings.bindUnderlinedText(aboutAccident, string2);
                        ReservationViewModel viewModel = fragment.getTopViewModel();
                        AnalyticsLogger analytics = fragment.getAnalytics();
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, viewModel, binding, 0);
                        binding.carImage.setOnClickListener(clickDispatcher);
                        MaterialButton carecoStartButton = binding.secondButton;
                        // The start button gets CarecoStartAction with the binding, and the end
                        // button gets a return confirmation instead of an analytics action runner.
                        ViewExtensionsKt.setOnSingleClickListener(carecoStartButton, new CarecoStartAction(analytics, binding, viewModel));
                        MaterialButton carecoEndButton = binding.firstButton;
                        ViewExtensionsKt.setOnSingleClickListener(carecoEndButton, new ReturnConfirmationAction(analytics, viewModel));
                        MaterialButton stationButton = binding.helpButton;
                        // The help, third and fourth buttons take numbers 0, 1 and 2 in that
                        // order, whatever their local names say.
                        ViewExtensionsKt.setOnSingleClickListener(stationButton, new GuideNavigationAction(analytics, viewModel, 0));
                        MaterialButton changeButton = binding.thirdButton;
                        ViewExtensionsKt.setOnSingleClickListener(changeButton, new GuideNavigationAction(analytics, viewModel, 1));
                        MaterialButton extendButton = binding.fourthButton;
                        ViewExtensionsKt.setOnSingleClickListener(extendButton, new GuideNavigationAction(analytics, viewModel, 2));
                        MaterialButton mapButton = binding.actionButton;
                        // LectureModalAction numbers are also per panel: 0 here, 1 for panel 3 and
                        // 2 for panel 0.
                        ViewExtensionsKt.setOnSingleClickListener(mapButton, new LectureModalAction(viewModel, 0));
                        View refuelingRoot = aboutKeyAndRefueling.getRoot();
                        ViewExtensionsKt.setOnSingleClickListener(refuelingRoot, new GuideNavigationAction(analytics, viewModel, 3));
                        View accidentRoot = aboutAccident.getRoot();
                        ViewExtensionsKt.setOnSingleClickListener(accidentRoot, new GuideNavigationAction(analytics, viewModel, 4));
                    }
                    return;
                }
            case 2:
                {
                    HomeFragment fragment = this.fragment;
                    OcspRequestData callback = this.callback;
                    QuanoRexContentBinding binding = (QuanoRexContentBinding) DataBindingUtil.bind(view);
                    fragment.caritecoBinding = binding;
                    if (binding != null) {
                        binding.viewModel = callback;
                        SingleTextBinding aboutKeyAndRefueling = binding.headerInclude;
                        // Only one underlined link exists in this layout, and its root gets
                        // GuideNavigationAction 8 further down.
                        String string = binding.getRoot().getContext().getString(2131886116);
                        ViewBindings.bindUnderlinedText(aboutKeyAndRefueling, string);
                        ReservationViewModel viewModel = fragment.getTopViewModel();
                        AnalyticsLogger analytics = fragment.getAnalytics();
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, viewModel, binding, 1);
                        binding.thumbnail.setOnClickListener(clickDispatcher);
                        TripleButtonBinding buttonGroup = binding.bodyTopRoot;
                        MaterialButton stationButton = buttonGroup.thirdButton;
                        ViewExtensionsKt.setOnSingleClickListener(stationButton, new GuideNavigationAction(analytics, viewModel, 5));
                        MaterialButton changeButton = buttonGroup.firstButton;
                        ViewExtensionsKt.setOnSingleClickListener(changeButton, new GuideNavigationAction(analytics, viewModel, 6));
                        MaterialButton extendButton = buttonGroup.secondButton;
                        ViewExtensionsKt.setOnSingleClickListener(extendButton, new GuideNavigationAction(analytics, viewModel, 7));
                        ImageView extendableHelp = binding.footerView.extendableHelp;
                        // The help icon sits in the footer binding, unlike panel 0 where it sits
                        // in helpBinding.
                        ViewExtensionsKt.setOnSingleClickListener(extendableHelp, new ExtendableHelpAction(analytics, 2, binding));
                        View refuelingRoot = aboutKeyAndRefueling.getRoot();
                        ViewExtensionsKt.setOnSingleClickListener(refuelingRoot, new GuideNavigationAction(analytics, viewModel, 8));
                    }
                    return;
                }
            case 3:
                {
                    HomeFragment fragment = this.fragment;
                    OcspRequestData callback = this.callback;
                    QuanoRexDetailBinding2 binding = (QuanoRexDetailBinding2) DataBindingUtil.bind(view);
                    fragment.otherBusinessBinding = binding;
                    if (binding != null) {
                        binding.viewModel = callback;
                        // Listeners here depend on the car info present at inflation time. If the
                        // LiveData holds no value yet, the binding is stored but no click handler
                        // is ever attached by this code. The business code and name are read once,
                        // so later changes to carInfo do not reach these listeners.
                        QuanorexCarInfo quanorexCarInfo = (QuanorexCarInfo) fragment.getTopViewModel().carInfo.getValue();
                        if (quanorexCarInfo != null) {
                            ReservationViewModel viewModel = fragment.getTopViewModel();
                            AnalyticsLogger analytics = fragment.getAnalytics();
                            BusinessCode businessCode = quanorexCarInfo.getBusinessCode();
                            String businessName = quanorexCarInfo.getBusinessName();
                            // Unlike the other panels, the thumbnail gets ReservationMessageClick,
                            // which carries the business name and code along with the binding.
                            ReservationMessageClick reservationMessageClick = new ReservationMessageClick(analytics, businessName, viewModel, businessCode, binding);
                            binding.thumbnail.setOnClickListener(reservationMessageClick);
                            MaterialButton startButton = binding.otherButton;
                            // Each AnalyticsActionRunner gets the same business name and a
                            // distinct number 0 to 4, in the order other, bottom-first, reserve,
                            // body-plan and bottom-second.
                            ViewExtensionsKt.setOnSingleClickListener(startButton, new AnalyticsActionRunner(analytics, businessName, viewModel, 0));
                            MaterialButton endButton = binding.bottomFirstButton;
                            ViewExtensionsKt.setOnSingleClickListener(endButton, new AnalyticsActionRunner(analytics, businessName, viewModel, 1));
                            MaterialButton stationButton = binding.reserveButton;
                            ViewExtensionsKt.setOnSingleClickListener(stationButton, new AnalyticsActionRunner(analytics, businessName, viewModel, 2));
                            MaterialButton changeButton = binding.bodyPlanButton;
                            ViewExtensionsKt.setOnSingleClickListener(changeButton, new AnalyticsActionRunner(analytics, businessName, viewModel, 3));
                            MaterialButton extendButton = binding.bottomSecondButton;
                            ViewExtensionsKt.setOnSingleClickListener(extendButton, new AnalyticsActionRunner(analytics, businessName, viewModel, 4));
                            MaterialButton mapButton = binding.helpButton;
                            ViewExtensionsKt.setOnSingleClickListener(mapButton, new LectureModalAction(viewModel, 1));
                        }
                    }
                    return;
                }
            default:
                {
                    HomeFragment fragment = this.fragment;
                    OcspRequestData callback = this.callback;
                    PanelBinding binding = (PanelBinding) DataBindingUtil.bind(view);
                    fragment.toyotaShareBinding = binding;
                    if (binding != null) {
                        binding.handler = callback;
                        // The default panel takes the station-list view model instead of
                        // getTopViewModel and sets no underlined texts.
                        QuanoRexViewModel toyotaShareViewModel = fragment.getStationListViewModel();
                        AnalyticsLogger analytics = fragment.getAnalytics();
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, toyotaShareViewModel, binding, 3);
                        binding.carImage.setOnClickListener(clickDispatcher);
                        MaterialButton toyotaShareStartButton = binding.toyotaShareStartButton;
                        // Action numbers 4, 5 and 6 go to the start, third and first buttons. The
                        // group's second button gets no handler in this branch.
                        ViewExtensionsKt.setOnSingleClickListener(toyotaShareStartButton, new ToyotaShareActionRunner(analytics, toyotaShareViewModel, 4));
                        TripleButtonBinding buttonGroup = binding.buttonGroup;
                        MaterialButton stationButton = buttonGroup.thirdButton;
                        ViewExtensionsKt.setOnSingleClickListener(stationButton, new ToyotaShareActionRunner(analytics, toyotaShareViewModel, 5));
                        MaterialButton changeButton = buttonGroup.firstButton;
                        ViewExtensionsKt.setOnSingleClickListener(changeButton, new ToyotaShareActionRunner(analytics, toyotaShareViewModel, 6));
                    }
                    return;
                }
        }
    }
}

package app.ui.handlers;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import app.analytics.AnalyticsClient;
import app.binding.BindingInflater;
import app.databinding.AboutStationBinding;
import app.databinding.AboutStationBindingImpl;
import app.databinding.QuanoRexBaseBinding;
import app.databinding.QuanoRexBaseBindingImpl;
import app.databinding.QuanoRexContentBinding;
import app.databinding.QuanoRexContentBindingImpl;
import app.databinding.QuanoRexDetailBinding;
import app.databinding.QuanoRexDetailBindingImpl;
import app.databinding.PanelBinding;
import app.databinding.PanelBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.TripleButtonBinding;
import app.banner.AnalyticsActionRunner;
import app.ui.actions.BusinessActionRunner;
import app.banner.ClickDispatcher;
import app.ui.actions.NavigationAction;
import app.banner.ReservationMessageClick;
import app.banner.ReturnConfirmationAction;
import app.banner.ToyotaShareActionRunner;
import app.banner.ViewBindings;
import app.ui.buttons.CarecoStartListener;
import app.ui.help.ExtendableHelpAction;
import app.util.ViewClickUtils;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.viewmodel.ToyotaShareViewModel;

/**
 * Installed as the inflate listener of one ViewStub, so onInflate runs once per stub; kind picks
 * the layout the stub holds, and any value other than 0 to 3 is treated as the panel bound in the
 * default branch.
 */
public final class HomeFragmentViewInflater implements ViewStub.OnInflateListener {
    public final int kind;
    public final HomeFragment fragment;
    public final HomePanelCallback callback;

    public HomeFragmentViewInflater(HomeFragment homeFragment, HomePanelCallback panelCallback, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
        this.callback = panelCallback;
    }

    // Binds the inflated panel selected by kind and wires up its buttons.
    @Override
    public final void onInflate(ViewStub stub, View view) {
        // Each branch stores its binding on the fragment before the null check, so a failed bind
        // leaves that fragment field null instead of keeping a stale binding.
        switch (this.kind) {
            case 0:
                {
                    HomeFragment fragment = this.fragment;
                    HomePanelCallback callback = this.callback;
                    // bind can return null; everything after it sits inside the null check, so a
                    // null binding leaves the panel with no click handlers at all.
                    AboutStationBinding binding = (AboutStationBinding) BindingInflater.bind(view);
                    fragment.quanorexBinding = binding;
                    if (binding != null) {
                        ((AboutStationBindingImpl) binding).callback = callback;
                        SingleTextBinding aboutKeyRegistration = binding.aboutKeyRegistration;
                        View root = binding.getRoot();
                        // The three help rows get their underlined text before any listener is
                        // attached; the listeners below then hang off the roots of these same row
                        // bindings.
                        String string = root.getContext().getString(2131886118);
                        ViewBindings.bindUnderlinedText(aboutKeyRegistration, string);
                        SingleTextBinding aboutKeyAndRefueling = binding.aboutKeyAndRefueling;
                        String string2 = root.getContext().getString(2131886117);
                        ViewBindings.bindUnderlinedText(aboutKeyAndRefueling, string2);
                        SingleTextBinding aboutAccident = binding.aboutAccident;
                        String string3 = root.getContext().getString(2131886107);
                        ViewBindings.bindUnderlinedText(aboutAccident, string3);
                        QuanoRexViewModel viewModel = fragment.getTopViewModel();
                        AnalyticsClient analytics = fragment.getAnalytics();
                        // The last argument tells ClickDispatcher which panel it serves: 2 here, 0
                        // for the base panel, 1 for the content panel and 3 for the default panel.
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, viewModel, binding, 2);
                        binding.messageView.setOnClickListener(clickDispatcher);
                        MaterialButton howToUnlockButton = binding.howToUnlockButton;
                        ViewClickUtils.setOnSafeClickListener(howToUnlockButton, new NavigationAction(viewModel, 2));
                        TripleButtonBinding buttonGroup = binding.buttonGroup;
                        MaterialButton stationButton = buttonGroup.stationButton;
                        // The action codes are unique across this panel and the base and content
                        // panels: 0 to 4 for the base panel, 5 to 8 for the content panel, 9 to 14
                        // here. Reusing a code makes two buttons share one analytics action.
                        ViewClickUtils.setOnSafeClickListener(stationButton, new AnalyticsActionRunner(analytics, viewModel, 9));
                        MaterialButton changeButton = buttonGroup.changeButton;
                        ViewClickUtils.setOnSafeClickListener(changeButton, new AnalyticsActionRunner(analytics, viewModel, 10));
                        MaterialButton extendButton = buttonGroup.extendButton;
                        ViewClickUtils.setOnSafeClickListener(extendButton, new AnalyticsActionRunner(analytics, viewModel, 11));
                        ImageView extendableHelp = binding.helpBinding.extendableHelp;
                        // The help icon passes 3 here and 2 in the content panel, so the two
                        // panels stay apart in ExtendableHelpAction.
                        ViewClickUtils.setOnSafeClickListener(extendableHelp, new ExtendableHelpAction(analytics, 3, binding));
                        View registrationRoot = aboutKeyRegistration.getRoot();
                        ViewClickUtils.setOnSafeClickListener(registrationRoot, new AnalyticsActionRunner(analytics, viewModel, 12));
                        View refuelingRoot = aboutKeyAndRefueling.getRoot();
                        ViewClickUtils.setOnSafeClickListener(refuelingRoot, new AnalyticsActionRunner(analytics, viewModel, 13));
                        View accidentRoot = aboutAccident.getRoot();
                        ViewClickUtils.setOnSafeClickListener(accidentRoot, new AnalyticsActionRunner(analytics, viewModel, 14));
                    }
                    return;
                }
            case 1:
                {
                    HomeFragment fragment = this.fragment;
                    HomePanelCallback callback = this.callback;
                    // Unlike the other panels, the base panel holds its station, change and extend
                    // buttons directly instead of in a TripleButtonBinding.
                    QuanoRexBaseBinding binding = (QuanoRexBaseBinding) BindingInflater.bind(view);
                    fragment.careCoBinding = binding;
                    if (binding != null) {
                        ((QuanoRexBaseBindingImpl) binding).callback = callback;
                        SingleTextBinding aboutKeyAndRefueling = binding.aboutKeyAndRefueling;
                        View root = binding.getRoot();
                        String string = root.getContext().getString(2131886117);
                        ViewBindings.bindUnderlinedText(aboutKeyAndRefueling, string);
                        SingleTextBinding aboutAccident = binding.aboutAccident;
                        String string2 = root.getContext().getString(2131886107);
                        ViewBindings.bindUnderlinedText(aboutAccident, string2);
                        QuanoRexViewModel viewModel = fragment.getTopViewModel();
                        AnalyticsClient analytics = fragment.getAnalytics();
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, viewModel, binding, 0);
                        binding.messageView.setOnClickListener(clickDispatcher);
                        MaterialButton carecoStartButton = binding.carecoStartButton;
                        // The start button gets CarecoStartListener with the binding, and the end
                        // button gets a return confirmation instead of an analytics action runner.
                        ViewClickUtils.setOnSafeClickListener(carecoStartButton, new CarecoStartListener(analytics, binding, viewModel, 5));
                        MaterialButton carecoEndButton = binding.carecoEndButton;
                        ViewClickUtils.setOnSafeClickListener(carecoEndButton, new ReturnConfirmationAction(analytics, viewModel));
                        MaterialButton stationButton = binding.stationButton;
                        ViewClickUtils.setOnSafeClickListener(stationButton, new AnalyticsActionRunner(analytics, viewModel, 0));
                        MaterialButton changeButton = binding.changeButton;
                        ViewClickUtils.setOnSafeClickListener(changeButton, new AnalyticsActionRunner(analytics, viewModel, 1));
                        MaterialButton extendButton = binding.extendButton;
                        ViewClickUtils.setOnSafeClickListener(extendButton, new AnalyticsActionRunner(analytics, viewModel, 2));
                        MaterialButton mapButton = binding.mapButton;
                        // NavigationAction codes differ by panel: 0 for this map button, 1 for the
                        // detail map button, 2 for the unlock guide.
                        ViewClickUtils.setOnSafeClickListener(mapButton, new NavigationAction(viewModel, 0));
                        View refuelingRoot = aboutKeyAndRefueling.getRoot();
                        ViewClickUtils.setOnSafeClickListener(refuelingRoot, new AnalyticsActionRunner(analytics, viewModel, 3));
                        View accidentRoot = aboutAccident.getRoot();
                        ViewClickUtils.setOnSafeClickListener(accidentRoot, new AnalyticsActionRunner(analytics, viewModel, 4));
                    }
                    return;
                }
            case 2:
                {
                    HomeFragment fragment = this.fragment;
                    HomePanelCallback callback = this.callback;
                    QuanoRexContentBinding binding = (QuanoRexContentBinding) BindingInflater.bind(view);
                    fragment.caritecoBinding = binding;
                    if (binding != null) {
                        ((QuanoRexContentBindingImpl) binding).callback = callback;
                        SingleTextBinding aboutKeyAndRefueling = binding.aboutKeyAndRefueling;
                        // Uses its own string resource for the key row, not the one the base panel
                        // and the station panel share.
                        String string = binding.getRoot().getContext().getString(2131886116);
                        ViewBindings.bindUnderlinedText(aboutKeyAndRefueling, string);
                        QuanoRexViewModel viewModel = fragment.getTopViewModel();
                        AnalyticsClient analytics = fragment.getAnalytics();
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, viewModel, binding, 1);
                        binding.messageView.setOnClickListener(clickDispatcher);
                        TripleButtonBinding buttonGroup = binding.buttonGroup;
                        MaterialButton stationButton = buttonGroup.stationButton;
                        ViewClickUtils.setOnSafeClickListener(stationButton, new AnalyticsActionRunner(analytics, viewModel, 5));
                        MaterialButton changeButton = buttonGroup.changeButton;
                        ViewClickUtils.setOnSafeClickListener(changeButton, new AnalyticsActionRunner(analytics, viewModel, 6));
                        MaterialButton extendButton = buttonGroup.extendButton;
                        ViewClickUtils.setOnSafeClickListener(extendButton, new AnalyticsActionRunner(analytics, viewModel, 7));
                        ImageView extendableHelp = binding.helpBinding.extendableHelp;
                        ViewClickUtils.setOnSafeClickListener(extendableHelp, new ExtendableHelpAction(analytics, 2, binding));
                        View refuelingRoot = aboutKeyAndRefueling.getRoot();
                        ViewClickUtils.setOnSafeClickListener(refuelingRoot, new AnalyticsActionRunner(analytics, viewModel, 8));
                    }
                    return;
                }
            case 3:
                {
                    HomeFragment fragment = this.fragment;
                    HomePanelCallback callback = this.callback;
                    QuanoRexDetailBinding binding = (QuanoRexDetailBinding) BindingInflater.bind(view);
                    fragment.otherBusinessBinding = binding;
                    if (binding != null) {
                        ((QuanoRexDetailBindingImpl) binding).callback = callback;
                        // The car info is read once at inflate time; if it is still null then, no
                        // listener on this panel is ever set, because this method does not run
                        // again for the same stub.
                        QuanorexCarInfo quanorexCarInfo = (QuanorexCarInfo) fragment.getTopViewModel().carInfo.getValue();
                        if (quanorexCarInfo != null) {
                            QuanoRexViewModel viewModel = fragment.getTopViewModel();
                            AnalyticsClient analytics = fragment.getAnalytics();
                            BusinessCode businessCode = quanorexCarInfo.getBusinessCode();
                            String businessName = quanorexCarInfo.getBusinessName();
                            // The business name and code are captured now, so later changes to
                            // carInfo do not reach these handlers.
                            ReservationMessageClick reservationMessageClick = new ReservationMessageClick(analytics, businessName, viewModel, businessCode, binding);
                            binding.messageView.setOnClickListener(reservationMessageClick);
                            MaterialButton startButton = binding.startButton;
                            // BusinessActionRunner codes 0 to 4 belong to start, end, station,
                            // change and extend, in that order.
                            ViewClickUtils.setOnSafeClickListener(startButton, new BusinessActionRunner(analytics, businessName, viewModel, 0));
                            MaterialButton endButton = binding.endButton;
                            ViewClickUtils.setOnSafeClickListener(endButton, new BusinessActionRunner(analytics, businessName, viewModel, 1));
                            MaterialButton stationButton = binding.stationButton;
                            ViewClickUtils.setOnSafeClickListener(stationButton, new BusinessActionRunner(analytics, businessName, viewModel, 2));
                            MaterialButton changeButton = binding.changeButton;
                            ViewClickUtils.setOnSafeClickListener(changeButton, new BusinessActionRunner(analytics, businessName, viewModel, 3));
                            MaterialButton extendButton = binding.extendButton;
                            ViewClickUtils.setOnSafeClickListener(extendButton, new BusinessActionRunner(analytics, businessName, viewModel, 4));
                            MaterialButton mapButton = binding.mapButton;
                            ViewClickUtils.setOnSafeClickListener(mapButton, new NavigationAction(viewModel, 1));
                        }
                    }
                    return;
                }
            default:
                {
                    HomeFragment fragment = this.fragment;
                    HomePanelCallback callback = this.callback;
                    PanelBinding binding = (PanelBinding) BindingInflater.bind(view);
                    fragment.toyotaShareBinding = binding;
                    if (binding != null) {
                        ((PanelBindingImpl) binding).callback = callback;
                        // This panel is driven by the ToyotaShare view model, not the top view
                        // model the other panels use.
                        ToyotaShareViewModel toyotaShareViewModel = fragment.getToyotaShareViewModel();
                        AnalyticsClient analytics = fragment.getAnalytics();
                        ClickDispatcher clickDispatcher = new ClickDispatcher(analytics, toyotaShareViewModel, binding, 3);
                        binding.messageView.setOnClickListener(clickDispatcher);
                        MaterialButton toyotaShareStartButton = binding.toyotaShareStartButton;
                        ViewClickUtils.setOnSafeClickListener(toyotaShareStartButton, new ToyotaShareActionRunner(analytics, toyotaShareViewModel, 4));
                        TripleButtonBinding buttonGroup = binding.buttonGroup;
                        MaterialButton stationButton = buttonGroup.stationButton;
                        // Only the station and change buttons of the button group are wired here;
                        // the extend button gets no listener in this panel.
                        ViewClickUtils.setOnSafeClickListener(stationButton, new ToyotaShareActionRunner(analytics, toyotaShareViewModel, 5));
                        MaterialButton changeButton = buttonGroup.changeButton;
                        ViewClickUtils.setOnSafeClickListener(changeButton, new ToyotaShareActionRunner(analytics, toyotaShareViewModel, 6));
                    }
                    return;
                }
        }
    }
}

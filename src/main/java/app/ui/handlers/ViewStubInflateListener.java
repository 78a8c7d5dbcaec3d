/*
 * Wires up views that a ViewStub inflates on the home fragment and in the main activity's drawer
 * menu. The type given at construction picks one branch of onInflate. Each branch casts the stored
 * target to its owner and binds the inflated view with DataBindingUtil. It then saves the binding
 * on the owner and, when the binding is non-null, attaches click or touch handlers built from the
 * owner's view models and analytics logger. Types 0 to 4 expect a HomeFragment target and any
 * other type a MainActivity, so the pair passed to the constructor must agree.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import app.banner.BannerTouchListener;
import app.banner.GuideBannerAction;
import app.banner.IdmBannerAction;
import androidx.databinding.DataBindingUtil;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.IdmBannerState;
import app.databinding.AbstractCardBinding;
import app.databinding.AbstractDetailBinding;
import app.databinding.CardImageBinding;
import app.databinding.ContentBinding;
import app.databinding.TextImageBinding;
import app.databinding.ThreeTextIconBinding;
import app.databinding.ToyotaShareBinding;
import app.listener.MenuClickListener;
import app.navigation.AccordionClickListener;
import app.navigation.DrawerGuideAction;
import app.navigation.DrawerMenuAction;
import app.skb.AnalyticsLogger;
import app.skb.ExaminationDefaults;
import app.ui.util.PanelAnimationUtil;
import util.ViewExtensionsKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewStub calls onInflate after replacing itself with its layout, and all setup for that layout
 * happens inside that call.
 */
public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    /**
     * Branch selector: 0 fills idmBannerBinding, 1 idmMessageBinding, 2 reservationBinding, 3
     * firstUseBannerBinding and 4 firstUseMessageBinding on a HomeFragment; any other value fills
     * drawerMenuBinding on a MainActivity.
     */
    public final int type;
    /**
     * Held as Object so one class can serve both owner types; each branch casts it, so a target of
     * the wrong class throws ClassCastException when the stub inflates, not at construction.
     */
    public final Object target;

    /**
     * Stores type and target as given, with no check that the target's class matches the branch
     * the type selects.
     */
    public ViewStubInflateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Shortcut for the reservation panel: the type is fixed at 2, so the target must be the
     * HomeFragment that owns reservationBinding.
     */
    public ViewStubInflateListener(HomeFragment target, OcspRequestData listener) {
        this.type = 2;
        this.target = target;
    }

    /**
     * The inflated root passed in is what every branch hands to DataBindingUtil.bind.
     */
    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        Object self = this.target;
        // Every case ends with return, so no branch falls through into the next.
        switch (this.type) {
            case 0: {
                HomeFragment this$0 = (HomeFragment) self;
                // Fails at once with this parameter name if the target is null, before any field
                // of it is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The result is assigned to the fragment before the null check, so a null result
                // overwrites idmBannerBinding with null and no handlers are attached.
                CardImageBinding binding = (CardImageBinding) DataBindingUtil.bind(inflated);
                this$0.idmBannerBinding = binding;
                if (binding != null) {
                    // Reading the Lazy creates the view model on first access; later reads,
                    // including those from case 1, return the same instance.
                    IdmBannerState viewModel = (IdmBannerState) ((Lazy) this$0.bannerViewModel).getValue();
                    AnalyticsLogger analyticsLogger = this$0.getAnalytics();
                    Intrinsics.checkNotNullParameter(viewModel, "idmBannerViewModel");
                    Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsClient");
                    // Main Banner
                    CardView cardView = binding.cardView;
                    // This label appears only in the exception message if the binding's view field
                    // is null.
                    Intrinsics.checkNotNullExpressionValue(cardView, "banner");
                    // The two IdmBannerAction handlers share the logger and view model and differ
                    // only in the last argument: 0 on the card body here, 1 on the close image
                    // below.
                    ViewExtensionsKt.setOnSingleClickListener(cardView, new IdmBannerAction(analyticsLogger, viewModel, 0));
                    // Close
                    ImageView imageView = binding.cardImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "bannerClose");
                    ViewExtensionsKt.setOnSingleClickListener(imageView, new IdmBannerAction(analyticsLogger, viewModel, 1));
                }
                return;
            }
            case 1: {
                HomeFragment this$0 = (HomeFragment) self;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same pattern as case 0: the field is set even when bind returns null, and the
                // listener is attached only for a non-null binding.
                ThreeTextIconBinding binding = (ThreeTextIconBinding) DataBindingUtil.bind(inflated);
                this$0.idmMessageBinding = binding;
                if (binding != null) {
                    IdmBannerState viewModel = (IdmBannerState) ((Lazy) this$0.bannerViewModel).getValue();
                    Intrinsics.checkNotNullParameter(viewModel, "idmBannerViewModel");
                    // The message reacts through a touch listener on its whole root view rather
                    // than a single-click listener; the 1 here goes with the IDM view model, while
                    // case 4 passes 0 with the first-use view model.
                    BannerTouchListener listener = new BannerTouchListener(viewModel, 1, binding);
                    View root = binding.getRoot();
                    root.setOnTouchListener(listener);
                }
                return;
            }
            case 2: {
                HomeFragment this$0 = (HomeFragment) self;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ToyotaShareBinding binding = (ToyotaShareBinding) DataBindingUtil.bind(inflated);
                this$0.reservationBinding = binding;
                if (binding != null) {
                    // The content sub-binding is the part that gets prepared and bound, not the
                    // whole reservation panel.
                    ContentBinding content = binding.contentBinding;
                    Intrinsics.checkNotNullExpressionValue(content, "toyotaShareOperation");
                    // Called on the content before bind below attaches the view model and logger
                    // to it.
                    PanelAnimationUtil.prepare(content);
                    // Unlike the banner cases, this view model comes from a getter on the fragment
                    // rather than a Lazy field.
                    QuanoRexViewModel viewModel = this$0.getStationListViewModel();
                    AnalyticsLogger analytics = this$0.getAnalytics();
                    Intrinsics.checkNotNullParameter(viewModel, "toyotaShareViewModel");
                    Intrinsics.checkNotNullParameter(analytics, "analyticsClient");
                    PanelAnimationUtil.bind(content, viewModel, analytics);
                }
                return;
            }
            case 3: {
                HomeFragment this$0 = (HomeFragment) self;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AbstractCardBinding binding = (AbstractCardBinding) DataBindingUtil.bind(inflated);
                this$0.firstUseBannerBinding = binding;
                if (binding != null) {
                    // Mirrors case 0, but the view model is read from the Lazy in
                    // carStateViewModel and the handlers are GuideBannerAction instead of
                    // IdmBannerAction.
                    FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) ((Lazy) this$0.carStateViewModel).getValue();
                    AnalyticsLogger analyticsLogger = this$0.getAnalytics();
                    Intrinsics.checkNotNullParameter(viewModel, "firstUseViewModel");
                    Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsClient");
                    // Main Banner
                    CardView cardView = binding.cardView;
                    Intrinsics.checkNotNullExpressionValue(cardView, "banner");
                    ViewExtensionsKt.setOnSingleClickListener(cardView, new GuideBannerAction(analyticsLogger, viewModel, 0));
                    // Close
                    ImageView imageView = binding.cardImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "bannerClose");
                    // As in case 0, 0 marks the card body and 1 the close image.
                    ViewExtensionsKt.setOnSingleClickListener(imageView, new GuideBannerAction(analyticsLogger, viewModel, 1));
                }
                return;
            }
            case 4: {
                HomeFragment this$0 = (HomeFragment) self;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextImageBinding binding = (TextImageBinding) DataBindingUtil.bind(inflated);
                this$0.firstUseMessageBinding = binding;
                if (binding != null) {
                    FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) ((Lazy) this$0.carStateViewModel).getValue();
                    Intrinsics.checkNotNullParameter(viewModel, "firstUseViewModel");
                    // Mirrors case 1 with the first-use view model and 0 as the middle argument.
                    BannerTouchListener listener = new BannerTouchListener(viewModel, 0, binding);
                    View root = binding.getRoot();
                    root.setOnTouchListener(listener);
                }
                return;
            }
            default: {
                // Any type outside 0 to 4 lands here, so the target must be a MainActivity.
                MainActivity this$0 = (MainActivity) self;
                int i = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stored even when bind returns null; every later read of drawerMenuBinding in
                // this branch is null-checked.
                this$0.drawerMenuBinding = (AbstractDetailBinding) DataBindingUtil.bind(inflated);
                // pendingSource must already be non-null when the drawer inflates, or the check
                // below throws; the value is written back unchanged and then shown as the title.
                String accountId = this$0.pendingSource;
                Intrinsics.checkNotNullParameter(accountId, "accountId");
                this$0.pendingSource = accountId;
                AbstractDetailBinding binding = this$0.drawerMenuBinding;
                TextView textView;
                // Without a binding the text view stays null and setText is skipped instead of
                // failing.
                if (binding != null) {
                    textView = binding.titleText;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText(accountId);
                }
                // Reading the Lazy creates ExaminationDefaults on first access; LiveData.getValue
                // returns null until a value has been set, and then updateDrawerMenu is not
                // called.
                Pair value = (Pair) ((ExaminationDefaults) ((Lazy) this$0.getMainViewModel().examinationDefaults).getValue()).pairLiveData.getValue();
                if (value != null) {
                    // Only the second element of the pair is used, cast to Boolean.
                    this$0.updateDrawerMenu((Boolean) value.getSecond());
                }
                // Read again from the field after updateDrawerMenu has run; all wiring below is
                // skipped if bind returned null.
                AbstractDetailBinding binding1 = this$0.drawerMenuBinding;
                if (binding1 != null) {
                    // CLOSE
                    ImageView imageView2 = binding1.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "drawerClose");
                    // Every DrawerMenuAction in this menu gets a different integer, and together
                    // they cover each value from 2 to 29 exactly once, 28 handlers in all.
                    ViewExtensionsKt.setOnSingleClickListener(imageView2, new DrawerMenuAction(this$0, 10));
                    // ACCOUNT
                    ConstraintLayout constraintLayout = binding1.container;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "accountLayout");
                    ViewExtensionsKt.setOnSingleClickListener(constraintLayout, new DrawerMenuAction(this$0, 20));
                    // MY PAGE
                    MaterialButton button = binding1.keyButton18;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuMyPage");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 26));
                    // GUIDE
                    MenuClickListener menuClickListener = new MenuClickListener(3, this$0);
                    binding1.keyButton31.setOnClickListener(menuClickListener);
                    // The button local is reused for each item, so each check label names the view
                    // it holds at that point.
                    button = binding1.keyButton11;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuHowToUse");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 27));

                    // Each accordion section has its own AccordionClickListener sharing the
                    // binding and activity; the last argument is 0 for the guide section, then 1,
                    // 2 and 3 for the payment, insurance and refueling sections below.
                    AccordionClickListener accordionListener = new AccordionClickListener(binding1, this$0, 0);
                    binding1.keyButton5.setOnClickListener(accordionListener);
                    button = binding1.keyButton8;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuGuideChildOrix");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 28));
                    button = binding1.keyButton6;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuGuideChildCareco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 29));
                    button = binding1.keyButton7;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuGuideChildCariteco");
                    // This is the only item wired to DrawerGuideAction, with argument 0; its
                    // siblings in the section use DrawerMenuAction.
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerGuideAction(this$0, 0));
                    button = binding1.keyButton10;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuGuideChildToyota");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 2));
                    button = binding1.keyButton9;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuGuideChildOther");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 3));

                    // PAYMENT
                    accordionListener = new AccordionClickListener(binding1, this$0, 1);
                    // The payment children below take codes 4 to 8 in the order they are wired.
                    binding1.keyButton19.setOnClickListener(accordionListener);
                    button = binding1.keyButton22;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuPaymentChildOrix");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 4));
                    button = binding1.keyButton20;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuPaymentChildCareco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 5));
                    button = binding1.keyButton21;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuPaymentChildCariteco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 6));
                    button = binding1.keyButton24;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuPaymentChildToyota");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 7));
                    button = binding1.keyButton23;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuPaymentChildOther");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 8));

                    // INSURANCE
                    accordionListener = new AccordionClickListener(binding1, this$0, 2);
                    // The insurance children take 9 and 11 to 14; 10 is already the close icon's
                    // code.
                    binding1.keyButton12.setOnClickListener(accordionListener);
                    button = binding1.keyButton15;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuInsuranceChildOrix");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 9));
                    button = binding1.keyButton13;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuInsuranceChildCareco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 11));
                    button = binding1.keyButton14;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuInsuranceChildCariteco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 12));
                    button = binding1.keyButton17;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuInsuranceChildToyota");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 13));
                    button = binding1.keyButton16;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuInsuranceChildOther");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 14));

                    // REFUELING
                    accordionListener = new AccordionClickListener(binding1, this$0, 3);
                    // The refueling children take codes 15 to 19.
                    binding1.keyButton25.setOnClickListener(accordionListener);
                    button = binding1.keyButton28;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuRefuelingChildOrix");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 15));
                    button = binding1.keyButton26;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuRefuelingChildCareco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 16));
                    button = binding1.keyButton27;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuRefuelingChildCariteco");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 17));
                    button = binding1.keyButton30;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuRefuelingChildToyota");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 18));
                    // Held as a plain View, so no non-null label is checked before use.
                    View view2 = binding1.keyButton29;
                    // Hidden as soon as the drawer inflates, but still given a handler below, so
                    // making it visible later is enough to make it respond.
                    view2.setVisibility(View.GONE);
                    ViewExtensionsKt.setOnSingleClickListener(view2, new DrawerMenuAction(this$0, 19));

                    // OTHER
                    button = binding1.keyButton3;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuFaq");
                    // The remaining items take codes 21 to 25; 20 is the account row's code.
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 21));
                    button = binding1.keyButton1;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuAboutApp");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 22));
                    button = binding1.keyButton2;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuChangeAccount");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 23));
                    button = binding1.keyButton4;
                    Intrinsics.checkNotNullExpressionValue(button, "drawerMenuGuestReservation");
                    ViewExtensionsKt.setOnSingleClickListener(button, new DrawerMenuAction(this$0, 24));
                    View view3 = binding1.separator;
                    Intrinsics.checkNotNullExpressionValue(view3, "drawerGuestExplain");
                    // The separator view, checked under the label drawerGuestExplain, also takes
                    // single clicks, with code 25.
                    ViewExtensionsKt.setOnSingleClickListener(view3, new DrawerMenuAction(this$0, 25));
                }
                return;
            }
        }
    }
}

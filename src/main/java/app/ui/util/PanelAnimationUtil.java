/*
 * Static binders for one ContentBinding: bindCarInfo, bindUseCondition and bindBooleanState push
 * data into views, while prepare and bind attach listeners. prepare adds a slider listener on each
 * call, so running it twice on one binding adds a second listener. The touch listeners and
 * callback set in bind replace earlier ones instead.
 */
package app.ui.util;

import android.view.View;
import android.widget.ImageView;

import app.banner.ConfirmUseEndAction;
import app.banner.ShareButtonTouchListener;
import app.banner.ToyotaShareActionRunner;
import app.banner.ViewBindings;
import app.banner.VolumeSliderListener;
import app.binding.ConditionBinder;
import app.databinding.ContentBinding;
import app.databinding.TwoIconOneTextBinding;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.skb.AnalyticsLogger;
import util.ViewExtensionsKt;

import com.bumptech.glide.Glide;
import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.model.data.SkbUseCondition;
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo;

/**
 * Fills the share-operation panel (layout_toyota_share_operation, ContentBinding) of the
 * out-of-service screen: the car label and return time, the use condition and the key state.
 */
public final class PanelAnimationUtil {
    private PanelAnimationUtil() {
    }

    /**
     * The car label takes the operator logo, the car image and the car name, as the home panels'
     * car labels do (a missing image shows the placeholder); the return time row takes the planned
     * use period.
     */
    public static void bindCarInfo(ContentBinding binding, ToyotaShareCarInfo carInfo) {
        TwoIconOneTextBinding carLabel = binding.carLabel;
        ImageView businessImage = carLabel.leftIcon;
        // One placeholder resource serves both while loading and on failure, so a slow load and a
        // broken image look the same.
        Glide.with(businessImage).load(carInfo.getLogoImage()).placeholder(2131165538).error(2131165538).into(businessImage);
        ImageView carImage = carLabel.rightIcon;
        Glide.with(carImage).load(carInfo.getImage()).placeholder(2131165538).error(2131165538).into(carImage);
        // Text goes straight into the views; a TextView shows an empty field for a null name or
        // plan.
        carLabel.label.setText(carInfo.getName());
        binding.returnTime.setText(carInfo.getPlan());
    }

    public static void bindUseCondition(ContentBinding binding, SkbUseCondition condition) {
        ConditionBinder.bind(binding.useCondition, condition);
    }

    /**
     * true shows the lock and unlock operations, false the key group that leads to them.
     */
    public static void bindBooleanState(ContentBinding binding, boolean state) {
        // The two groups are exact complements: one is always visible, and GONE frees the hidden
        // group's space.
        binding.lockGroup.setVisibility(state ? View.VISIBLE : View.GONE);
        binding.keyGroup.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets up the in-use panel (layout_toyota_share_in_use) as its stub inflates: the use
     * condition's volume slider sets the music stream's volume (VolumeSliderListener); the help row
     * reads as the FAQ's link.
     */
    public static void prepare(ContentBinding binding) {
        VolumeSliderListener listener = new VolumeSliderListener(binding.useCondition);
        // Only slider and value are forwarded; fromUser is dropped, so changes made in code also
        // set the volume.
        binding.useCondition.sliderView.addOnChangeListener((slider, value, fromUser) -> listener.setVolume(slider, value));
        // The FAQ label comes from the binding root's context, so it follows that context's
        // resources and locale.
        ViewBindings.bindUnderlinedText(binding.help, binding.getRoot().getContext().getString(R.string.label_faq));
    }

    /**
     * Wires the in-use panel's operations to the car share state: the lock (second) and unlock
     * (first) buttons act while held (ShareButtonTouchListener kinds 0 and 1), and the return
     * button, the layout's callback, asks to confirm the use's end (ConfirmUseEndAction); the
     * extend, key, FAQ and help (engine and refueling guide) taps are ToyotaShareActionRunner's
     * kinds 0 to 3.
     */
    public static void bind(ContentBinding binding, QuanoRexViewModel viewModel, AnalyticsLogger analytics) {
        // These are touch listeners rather than click listeners, so both a press and its release
        // reach the handler.
        binding.secondButton.setOnTouchListener(new ShareButtonTouchListener(analytics, viewModel, 0));
        binding.firstButton.setOnTouchListener(new ShareButtonTouchListener(analytics, viewModel, 1));
        // The callback is a binding variable, so the layout's own click expression calls it rather
        // than a listener set here.
        binding.setCallback(new ConfirmUseEndAction(analytics, viewModel));
        // All four single-click handlers share the analytics and view model and differ only by
        // kind.
        ViewExtensionsKt.setOnSingleClickListener(binding.extendButton, new ToyotaShareActionRunner(analytics, viewModel, 0));
        ViewExtensionsKt.setOnSingleClickListener(binding.keyButton, new ToyotaShareActionRunner(analytics, viewModel, 1));
        ViewExtensionsKt.setOnSingleClickListener(binding.help.getRoot(), new ToyotaShareActionRunner(analytics, viewModel, 2));
        ViewExtensionsKt.setOnSingleClickListener(binding.helpButton, new ToyotaShareActionRunner(analytics, viewModel, 3));
    }
}

/*
 * A no-argument callback that completes a flow for one fixed business code. It asks the view model
 * to build the unlock URL, marks that code as enabled in the view model's businessCodeEnabled map,
 * and hides the panel's root view without animation.
 */
package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;
import app.databinding.QuanoRexBaseBinding;

import android.view.View;

import com.ixvano.android.dcarshare.common.BusinessCode;

import app.anim.PanelAnimationUtil;

public final class CarecoCompleteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ReservationViewModel viewModel;

    public final QuanoRexBaseBinding binding;

    public CarecoCompleteAction(ReservationViewModel viewModel, QuanoRexBaseBinding binding) {
        super(0);
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ReservationViewModel viewModel = this.viewModel;

        viewModel.buildUnlockUrl();

        BusinessCode careco = BusinessCode.Careco.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(careco, "businessCode");
        // The map is keyed by the code's raw string, and any existing entry for that code is
        // overwritten with TRUE.
        viewModel.businessCodeEnabled.put(careco.getRawValue(), Boolean.TRUE);

        View root = this.binding.getRoot();

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        PanelAnimationUtil.setShown(root, false);
        return kotlin.Unit.INSTANCE;
    }

}

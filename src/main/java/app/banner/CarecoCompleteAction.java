package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;
import app.databinding.QuanoRexBaseBinding;

import android.view.View;

import com.ixvano.android.dcarshare.common.BusinessCode;

import app.anim.PanelAnimationUtil;

/**
 * Completion callback for the Careco panel: builds the unlock URL, marks Careco enabled and hides
 * the root view.
 */
public final class CarecoCompleteAction extends W7.l implements V7.a_2 {

    public final ReservationViewModel viewModel;

    public final QuanoRexBaseBinding binding;

    public CarecoCompleteAction(ReservationViewModel viewModel, QuanoRexBaseBinding binding) {
        super(0);
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Object a() {
        ReservationViewModel viewModel = this.viewModel;

        viewModel.buildUnlockUrl();

        BusinessCode careco = BusinessCode.Careco.INSTANCE;
        W7.j_2.e(careco, "businessCode");
        // The map is written directly rather than toggled, so after this runs Careco is always
        // enabled.
        viewModel.businessCodeEnabled.put(careco.getRawValue(), Boolean.TRUE);

        View root = this.binding.root;

        W7.j_2.d(root, "getRoot(...)");
        PanelAnimationUtil.setShown(root, false);
        return I7.n_2.a;
    }

}

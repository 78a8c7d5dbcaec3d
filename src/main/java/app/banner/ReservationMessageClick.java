/*
 * A click listener for a reservation detail panel, parameterised by business code. It logs an
 * open/close event whose label is built from the stored message, toggles that code in the view
 * model, then repositions the panel with animation using the resulting state.
 */
package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;
import app.databinding.QuanoRexDetailBinding2;
import app.skb.AnalyticsLogger;

import com.ixvano.android.dcarshare.common.BusinessCode;

import app.util.ResultUtil;

import android.view.View;

public final class ReservationMessageClick implements View.OnClickListener {

    public final String message;
    public final BusinessCode businessCode;

    public final AnalyticsLogger host;
    public final ReservationViewModel viewModel;
    public final QuanoRexDetailBinding2 binding;

    public ReservationMessageClick(AnalyticsLogger analyticsLogger, String str, ReservationViewModel reservationViewModel, BusinessCode businessCode, QuanoRexDetailBinding2 quanoRexDetailBinding) {
        this.host = analyticsLogger;
        this.message = str;
        this.viewModel = reservationViewModel;
        this.businessCode = businessCode;
        this.binding = quanoRexDetailBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AnalyticsLogger host = this.host;
        String message = this.message;
        ReservationViewModel viewModel = this.viewModel;
        BusinessCode businessCode = this.businessCode;
        QuanoRexDetailBinding2 binding = this.binding;

        String format = "モーダル開閉-%s";

        // The message fills the %s slot after the fixed prefix; a null message is formatted as the
        // text "null".
        String eventName = String.format(format, message);
        AnalyticsLogger.logClickOther(host, eventName);
        viewModel.toggleBusinessCode(businessCode);
        // isVisible is read after the toggle, so the panel follows the new state.
        boolean isVisible = viewModel.isEnabled(businessCode);
        PanelOffsetKt.updatePanelOffset(binding, isVisible, true);
    }
}

/*
 * One click listener shared by four collapsible panels, selected by kind. Each click logs an
 * analytics event, flips the panel's open state in its view model, then lays the panel out again
 * with animation using the new state. The constructor takes an untyped target and binding, so each
 * kind casts them to the concrete view model and binding it expects.
 */
package app.banner;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.ReservationViewModel;
import app.databinding.AboutStationBinding;
import app.databinding.QuanoRexBaseBinding;
import app.databinding.QuanoRexContentBinding;
import app.databinding.PanelBinding;
import app.skb.AnalyticsLogger;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.ixvano.android.dcarshare.common.BusinessCode;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Kinds 0, 1 and 2 pick the three ReservationViewModel panels; any other value falls through
     * to the QuanoRexViewModel panel.
     */
    public final int kind;
    public final ViewDataBinding binding;

    public final AnalyticsLogger host;

    public final ViewModel target;

    /**
     * The caller must pair kind with a matching view model and binding, or the casts in onClick
     * throw ClassCastException.
     */
    public ClickDispatcher(AnalyticsLogger analyticsLogger, ViewModel x_2, ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.host = analyticsLogger;
        this.target = x_2;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                AnalyticsLogger host = this.host;
                ReservationViewModel viewModel = (ReservationViewModel) this.target;
                QuanoRexBaseBinding binding5 = (QuanoRexBaseBinding) this.binding;
                String eventName = "モーダル開閉-カレコ";

                AnalyticsLogger.logClickOther(host, eventName);
                BusinessCode.Careco careco = BusinessCode.Careco.INSTANCE;
                // The toggle happens first and isEnabled is read afterwards, so the layout
                // receives the post-click state. Example: a closed panel becomes enabled and is
                // laid out expanded at offset zero.
                viewModel.toggleBusinessCode(careco);
                CarecoPanelLayout.layoutPanel(binding5, viewModel.isEnabled(careco), true);
                break;
            case 1:
                AnalyticsLogger host1 = this.host;
                ReservationViewModel viewModel1 = (ReservationViewModel) this.target;
                QuanoRexContentBinding binding6 = (QuanoRexContentBinding) this.binding;
                String eventName1 = "モーダル開閉-カリテコ";

                AnalyticsLogger.logClickOther(host1, eventName1);
                BusinessCode.Cariteco cariteco = BusinessCode.Cariteco.INSTANCE;
                viewModel1.toggleBusinessCode(cariteco);
                CaritecoPanelLayout.layoutPanel(binding6, viewModel1.isEnabled(cariteco), true);
                break;
            case 2:
                AnalyticsLogger host2 = this.host;
                ReservationViewModel viewModel2 = (ReservationViewModel) this.target;
                AboutStationBinding binding7 = (AboutStationBinding) this.binding;
                String eventName2 = "モーダル開閉-オリックス";

                AnalyticsLogger.logClickOther(host2, eventName2);
                BusinessCode.Orix orix = BusinessCode.Orix.INSTANCE;
                viewModel2.toggleBusinessCode(orix);
                // The station binding uses the status-aware offset routine.
                PanelOffsetWithStatusKt.updatePanelOffset(binding7, viewModel2.isEnabled(orix), true);
                break;
            default:
                AnalyticsLogger host3 = this.host;
                QuanoRexViewModel viewModel3 = (QuanoRexViewModel) this.target;
                PanelBinding binding8 = (PanelBinding) this.binding;
                String eventName3 = "モーダル開閉-トヨタシェア";

                AnalyticsLogger.logClickOther(host3, eventName3);
                // This panel keeps its open flag in the initialized field rather than the
                // business-code map, and flips it in place.
                viewModel3.initialized = !viewModel3.initialized;
                boolean isDetailVisible = viewModel3.initialized;
                PanelOffsetFullKt.updatePanelOffset(binding8, isDetailVisible, true);
                break;
        }
    }
}

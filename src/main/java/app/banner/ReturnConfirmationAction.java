/*
 * Handles the end-of-use action for one fixed business code. After logging the click, it looks up
 * that code's return-confirmation modal config. With a config, it posts ReturnConfirmationArgs
 * built from the before-return title, confirm text and images to lockState; without one, it asks
 * the view model to build the lock URL directly.
 */
package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;
import app.skb.AnalyticsLogger;

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.ReturnConfirmationArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReturnConfirmationAction extends Lambda implements Function0 {

    public final AnalyticsLogger host;

    public final ReservationViewModel viewModel;

    public ReturnConfirmationAction(AnalyticsLogger host, ReservationViewModel viewModel) {
        super(0);
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AnalyticsLogger host = this.host;

        String name = "利用終了-カレコ";
        AnalyticsLogger.logClickUseCar(host, name);

        BusinessCode careco = BusinessCode.Careco.INSTANCE;
        String value = careco.getRawValue();
        ReservationViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(value, "businessCode");
        // The config is looked up by the code's raw string value.
        RemoteAppConfig.ReturnConfirmationModal config = viewModel.appStateHolder.findReturnConfirmationModal(value);

        // A null result means no confirmation step is configured for this code.
        if (config == null) {
            if (value.equals(careco.getRawValue())) {
                viewModel.buildLockUrl();
            }
        } else {
            // All three fields come from the same before-return section of the config.
            ReturnConfirmationArgs args = new ReturnConfirmationArgs(value,
                    config.getBeforeReturn().getTitle(), config.getBeforeReturn().getConfirm(),
                    config.getBeforeReturn().getContentImages(), true);
            viewModel.lockState.setValue(args);
        }
        return Unit.INSTANCE;
    }

}

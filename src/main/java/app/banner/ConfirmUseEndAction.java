/*
 * Zero-argument click action that logs a fixed use-car analytics event and then sets the view
 * model's planState to a fixed ErrorType singleton.
 */
package app.banner;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.skb.AnalyticsLogger;

import com.ixvano.android.dcarshare.common.ErrorType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfirmUseEndAction extends Lambda implements Function0 {
    public final AnalyticsLogger analyticsClient;
    public final QuanoRexViewModel viewModel;

    public ConfirmUseEndAction(AnalyticsLogger analyticsLogger, QuanoRexViewModel quanoRexViewModel) {
        super(0);
        this.analyticsClient = analyticsLogger;
        this.viewModel = quanoRexViewModel;
    }

    @Override
    public final Object invoke() {
        AnalyticsLogger.logClickUseCar(this.analyticsClient, "利用終了-トヨタシェア");
        // This sets a value rather than acting directly, so the response to the request is left to
        // whatever observes planState.
        this.viewModel.planState.setValue(ErrorType.ToyotaShareConfirmUseEnd.INSTANCE);
        return Unit.INSTANCE;
    }
}

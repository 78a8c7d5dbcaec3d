/*
 * Packs a click handler as a zero-argument Kotlin function: the constructor fixes an action kind,
 * an analytics logger, a label and a reservation view model, and invoke logs one analytics event,
 * then calls one view model method chosen by the kind. Kinds 0 and 1 log through logClickUseCar,
 * and every other kind logs through logClickLink.
 */
package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;
import app.skb.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AnalyticsActionRunner extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 3 each have a case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    public final app.skb.AnalyticsLogger analyticsClient;
    public final String label;
    public final app.quanorex.viewmodel.ReservationViewModel viewModel;

    public AnalyticsActionRunner(app.skb.AnalyticsLogger analyticsLogger, String str, app.quanorex.viewmodel.ReservationViewModel reservationViewModel, int i10) {
        super(0);
        this.kind = i10;
        this.analyticsClient = analyticsLogger;
        this.label = str;
        this.viewModel = reservationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.label;
                app.skb.AnalyticsLogger analyticsLogger = this.analyticsClient;
                // The event name is a fixed prefix, a hyphen and the label, so a label A gives
                // prefix-A. String.format writes a null label as the text null.
                String format = String.format("利用開始-%s", str);

                // Every branch logs before it calls the view model, so the event is recorded even
                // if that call throws.
                app.skb.AnalyticsLogger.logClickUseCar(analyticsLogger, format);
                this.viewModel.buildUnlockUrl();
                return Unit.INSTANCE;
            case 1:
                String str2 = this.label;
                app.skb.AnalyticsLogger analyticsLogger2 = this.analyticsClient;
                String format2 = String.format("利用終了-%s", str2);

                app.skb.AnalyticsLogger.logClickUseCar(analyticsLogger2, format2);
                this.viewModel.buildLockUrl();
                return Unit.INSTANCE;
            case 2:
                String str3 = this.label;
                app.skb.AnalyticsLogger analyticsLogger3 = this.analyticsClient;
                String format3 = String.format("ステーション-%s", str3);

                app.skb.AnalyticsLogger.logClickLink(analyticsLogger3, format3);
                this.viewModel.buildStationUrl();
                return Unit.INSTANCE;
            case 3:
                String str4 = this.label;
                app.skb.AnalyticsLogger analyticsLogger4 = this.analyticsClient;
                String format4 = String.format("変更・キャンセル-%s", str4);

                app.skb.AnalyticsLogger.logClickLink(analyticsLogger4, format4);
                this.viewModel.buildDetailUrl();
                return Unit.INSTANCE;
            default:
                String str5 = this.label;
                app.skb.AnalyticsLogger analyticsLogger5 = this.analyticsClient;
                String format5 = String.format("延長-%s", str5);

                app.skb.AnalyticsLogger.logClickLink(analyticsLogger5, format5);
                this.viewModel.refreshConfig();
                return Unit.INSTANCE;
        }
    }
}

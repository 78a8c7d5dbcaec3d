/*
 * Zero-argument click action whose kind picks one of seven branches. Each branch logs an analytics
 * event with a fixed label and then acts on a QuanoRexViewModel. Most branches publish a URL
 * string to reservationState for observers to handle. Kind 1 instead reconnects the session in an
 * IO coroutine, and kind 4 updates the use condition and emits Unit to useConditionState.
 */
package app.banner;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.common.BusinessCode;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ToyotaShareActionRunner extends Lambda implements Function0 {
    public final int kind;
    public final AnalyticsLogger analyticsClient;
    public final QuanoRexViewModel viewModel;

    public ToyotaShareActionRunner(AnalyticsLogger analyticsLogger, QuanoRexViewModel quanoRexViewModel, int i10) {
        super(0);
        this.kind = i10;
        this.analyticsClient = analyticsLogger;
        this.viewModel = quanoRexViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 have their own cases; every other value, negative ones included, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                AnalyticsLogger.logClickLink(this.analyticsClient, "延長-トヨタシェア");
                QuanoRexViewModel extendViewModel = this.viewModel;
                // Kind 0 and the default branch publish the same resolveBusinessUrl result and
                // differ only in the analytics label.
                extendViewModel.reservationState.setValue(extendViewModel.resolveBusinessUrl());
                return Unit.INSTANCE;
            case 1:
                AnalyticsLogger.logClickUseCar(this.analyticsClient, "再接続-トヨタシェア");
                QuanoRexViewModel reconnectViewModel = this.viewModel;
                reconnectViewModel.getClass();
                // The coroutine runs in viewModelScope on Dispatchers.IO, so reconnect stays off
                // the main thread and is cancelled when the view model is cleared. invoke returns
                // before the reconnect finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(reconnectViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> reconnectViewModel.uiState.reconnect((Continuation) continuation));
                return Unit.INSTANCE;
            case 2:
                AnalyticsLogger.logClickLink(this.analyticsClient, "よくあるご質問・お問い合わせ-トヨタシェア");
                QuanoRexViewModel faqViewModel = this.viewModel;
                String faqUrl = faqViewModel.businessCodeResolver.faqUrl;
                faqViewModel.reservationState.setValue(faqUrl);
                return Unit.INSTANCE;
            case 3:
                AnalyticsLogger.logClickLink(this.analyticsClient, "エンジンの掛け方・給油について-トヨタシェア");
                QuanoRexViewModel quanoRexViewModel = this.viewModel;
                app.skb.ServiceUrls serviceUrls = quanoRexViewModel.businessCodeResolver;
                serviceUrls.getClass();
                // The guide address appends a fixed page path and a #step3 fragment directly to
                // baseUrl, so baseUrl must end with a path separator for the result to be well
                // formed.
                String guideUrl = serviceUrls.baseUrl + "carsharing/beginners-guide-toyotashare.html#step3";
                quanoRexViewModel.reservationState.setValue(guideUrl);
                return Unit.INSTANCE;
            case 4:
                AnalyticsLogger.logClickUseCar(this.analyticsClient, "利用開始-トヨタシェア");
                QuanoRexViewModel quanoRexViewModel2 = this.viewModel;
                // updateUseCondition runs before Unit is set on useConditionState, so the update
                // is done by the time observers are notified.
                quanoRexViewModel2.updateUseCondition();
                Unit unit = Unit.INSTANCE;
                quanoRexViewModel2.useConditionState.setValue(unit);
                return unit;
            case 5:
                AnalyticsLogger.logClickLink(this.analyticsClient, "ステーション-トヨタシェア");
                QuanoRexViewModel quanoRexViewModel3 = this.viewModel;
                String stationId = quanoRexViewModel3.pendingCode;
                // Without a pendingCode, nothing is published and the click only logs the
                // analytics event.
                if (stationId != null) {
                    String rawValue = BusinessCode.ToyotaShare.INSTANCE.getRawValue();
                    // The station map URL is built from the business code's raw value and the
                    // pending code.
                    String mapUrl = quanoRexViewModel3.businessCodeResolver.getStationMapUrl(rawValue, stationId);
                    quanoRexViewModel3.reservationState.setValue(mapUrl);
                }
                return Unit.INSTANCE;
            default:
                AnalyticsLogger.logClickLink(this.analyticsClient, "変更・キャンセル-トヨタシェア");
                QuanoRexViewModel quanoRexViewModel4 = this.viewModel;
                quanoRexViewModel4.reservationState.setValue(quanoRexViewModel4.resolveBusinessUrl());
                return Unit.INSTANCE;
        }
    }
}

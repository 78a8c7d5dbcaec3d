/*
 * Touch listener for two press-and-release controls that start key-session coroutines on
 * SkbKeySessionManager. For kind 0, a press launches shareUseEndCoroutine and a release launches
 * shareUseStartCoroutine. For any other kind, a press runs an UnlockRunner and a release also
 * launches shareUseStartCoroutine. A release logs an analytics use-car event first, and every
 * event is consumed.
 */
package app.banner;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.skb.AnalyticsLogger;
import app.skb.ShareUseCoroutinesKt;
import app.skb.SkbKeySessionManager;
import app.skb.UnlockRunner;

import app.core.Logger;

import android.view.MotionEvent;
import android.view.View;

import diagnostics.LoggerHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class ShareButtonTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the first control; every other value selects the second branch.
     */
    public final int kind;
    public final AnalyticsLogger analyticsClient;
    public final QuanoRexViewModel viewModel;

    public ShareButtonTouchListener(AnalyticsLogger analyticsLogger, QuanoRexViewModel quanoRexViewModel, int i) {
        this.kind = i;
        this.analyticsClient = analyticsLogger;
        this.viewModel = quanoRexViewModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                AnalyticsLogger analyticsLogger = this.analyticsClient;
                QuanoRexViewModel quanoRexViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(analyticsLogger, "$analyticsClient");
                Intrinsics.checkNotNullParameter(quanoRexViewModel, "$toyotaShareViewModel");
                // Action 1 is MotionEvent.ACTION_UP, so the analytics event is logged once per
                // release, before the release coroutine is launched below.
                if (event.getAction() == 1) {
                    AnalyticsLogger.logClickUseCar(analyticsLogger, "ロック-トヨタシェア");
                }
                int action = event.getAction();
                // uiState serves as the CoroutineScope for launch, so these coroutines are
                // cancelled along with that session manager's scope.
                SkbKeySessionManager skbKeySessionManager = quanoRexViewModel.uiState;
                // Action 0 is ACTION_DOWN. Move, cancel and other actions launch nothing but are
                // still consumed.
                if (action == 0) {
                    Logger logger = LoggerHolder.logger;
                    logger.getClass();
                    Logger.trace(new Object[0]);
                    // getClass() here only forces a NullPointerException if the session manager is
                    // null before the coroutine captures it.
                    skbKeySessionManager.getClass();
                    // Each launch discards its Job, so a quick press and release start two
                    // coroutines that may overlap.
                    BuildersKt.launch(skbKeySessionManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareUseCoroutinesKt.shareUseEndCoroutine(skbKeySessionManager, continuation));
                } else if (action == 1) {
                    Logger logger = LoggerHolder.logger;
                    logger.getClass();
                    Logger.trace(new Object[0]);
                    skbKeySessionManager.getClass();
                    BuildersKt.launch(skbKeySessionManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareUseCoroutinesKt.shareUseStartCoroutine(skbKeySessionManager, continuation));
                }
                // Returning true consumes every event, so the view's own click and long-click
                // handling do not run for this touch.
                return true;
            default:
                AnalyticsLogger analyticsLogger2 = this.analyticsClient;
                QuanoRexViewModel quanoRexViewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(analyticsLogger2, "$analyticsClient");
                Intrinsics.checkNotNullParameter(quanoRexViewModel2, "$toyotaShareViewModel");
                if (event.getAction() == 1) {
                    AnalyticsLogger.logClickUseCar(analyticsLogger2, "アンロック-トヨタシェア");
                }
                int action2 = event.getAction();
                SkbKeySessionManager skbKeySessionManager2 = quanoRexViewModel2.uiState;
                if (action2 == 0) {
                    Logger logger = LoggerHolder.logger;
                    logger.getClass();
                    Logger.trace(new Object[0]);
                    skbKeySessionManager2.getClass();
                    // A new UnlockRunner is created for each press and invoked with the
                    // coroutine's continuation.
                    BuildersKt.launch(skbKeySessionManager2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UnlockRunner(skbKeySessionManager2).invoke(continuation));
                } else if (action2 == 1) {
                    Logger logger = LoggerHolder.logger;
                    logger.getClass();
                    Logger.trace(new Object[0]);
                    skbKeySessionManager2.getClass();
                    BuildersKt.launch(skbKeySessionManager2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareUseCoroutinesKt.shareUseStartCoroutine(skbKeySessionManager2, continuation));
                }
                return true;
        }
    }
}

/*
 * Handles the close tap on the notice layout. When both a listener and a current notice exist, it
 * logs the close and launches a coroutine in the home view model's scope that removes that notice.
 */
package app.ui.support;

import actions.NoticeListener;

import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.RemoveNoticeCoroutine;
import app.quanorex.viewmodel.StationViewModel;
import app.skb.AnalyticsLogger;
import app.ui.handlers.HomeFragmentRef;

import com.ixvano.android.dcarshare.api.response.Notices;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Action handler for closing notices in NoticeLayout
 * 
 * Analytics: "緊急のお知らせ_閉じる"
 * Behavior: Removes notice from state
 */
public final class NoticeCloseAction extends Lambda implements Function0 {

    public final NoticeLayout layout;

    /**
     * Creates a new NoticeCloseAction
     * @param layout The parent NoticeLayout
     */
    public NoticeCloseAction(NoticeLayout layout) {
        super(0);

        this.layout = layout;
    }

    @Override
    public Object invoke() {
        NoticeLayout dsl = this.layout;

        NoticeListener listener = dsl.getListener();
        // With no listener or no notice, nothing is logged or removed, and Unit is still returned.
        if (listener != null) {
            Notices.Notice notice = dsl.getNotice();
            if (notice != null) {
                // Log close action
                AnalyticsLogger logger = NoticeLayout.readAnalyticsClient(dsl);
                // Logging is inside both null checks, so only closes that actually remove a notice
                // are recorded.
                AnalyticsLogger.logClickOther(logger, "緊急のお知らせ_閉じる");

                // Remove notice from state
                HomeFragmentRef ref = (HomeFragmentRef) listener;
                // The listener must be a HomeFragmentRef; any other type throws
                // ClassCastException.
                StationViewModel viewModel = ref.fragment.getHomeViewModel();
                // The notice read above is handed to the coroutine, so removal targets the notice
                // shown at tap time even if the layout's notice changes before it runs.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveNoticeCoroutine(viewModel, notice, null));
            }
        }

        return Unit.INSTANCE;
    }
}

package app.ui.support;

import androidx.lifecycle.S_2;

import app.quanorex.viewmodel.RemoveNoticeCoroutine;
import app.quanorex.viewmodel.StationViewModel;
import app.skb.AnalyticsLogger;
import app.util.CoroutineLauncher;
import app.ui.handlers.HomeFragmentRef;

import com.ixvano.android.dcarshare.api.response.Notices;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;

/**
 * Action handler for closing notices in NoticeLayout
 * 
 * Analytics: "緊急のお知らせ_閉じる"
 * Behavior: Removes notice from state
 */
public final class NoticeCloseAction extends W7.l implements V7.a_2 {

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
    public Object a() {
        NoticeLayout dsl = this.layout;

        // Without a listener or a current notice nothing happens, and no click is logged.
        BannerState listener = dsl.getListener();
        if (listener != null) {
            Notices.Notice notice = dsl.getNotice();
            if (notice != null) {
                // Log close action
                AnalyticsLogger logger = NoticeLayout.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickOther(logger, "緊急のお知らせ_閉じる");

                // Remove notice from state
                HomeFragmentRef ref = (HomeFragmentRef) listener;
                StationViewModel viewModel = ref.fragment.getHomeViewModel();
                // The notice is removed asynchronously in the view model's scope, so the layout
                // may still show it for a moment.
                CoroutineLauncher.s(S_2.i(viewModel), null, new RemoveNoticeCoroutine(viewModel, notice, null), 3);
            }
        }

        return I7.n_2.a;
    }
}

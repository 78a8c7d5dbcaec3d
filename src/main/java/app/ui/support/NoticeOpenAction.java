package app.ui.support;

import app.skb.AnalyticsLogger;
import app.ui.handlers.HomeFragmentRef;

import com.ixvano.android.dcarshare.api.response.Notices;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;

/**
 * Action handler for opening notices in NoticeLayout
 * 
 * Analytics: "緊急のお知らせ"
 * Behavior: Opens notice URL
 */
public final class NoticeOpenAction extends W7.l implements V7.a_2 {

    public final NoticeLayout layout;

    /**
     * Creates a new NoticeOpenAction
     * @param layout The parent NoticeLayout
     */
    public NoticeOpenAction(NoticeLayout layout) {
        super(0);

        this.layout = layout;
    }

    @Override
    public Object a() {
        NoticeLayout dsl = this.layout;

        BannerState listener = dsl.getListener();
        // Nothing is logged or opened unless both a listener and a notice are present.
        if (listener != null) {
            Notices.Notice notice = dsl.getNotice();
            if (notice != null) {
                // Log open action
                AnalyticsLogger logger = NoticeLayout.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "緊急のお知らせ");

                // Open notice URL
                String url = notice.getUrl();
                HomeFragmentRef ref = (HomeFragmentRef) listener;
                // A null notice URL fails this check before any navigation takes place.
                W7.j_2.e(url, "url");
                HomeFragment.sendSearchKeyword(ref.fragment, url);
            }
        }

        return I7.n_2.a;
    }
}

/*
 * Handles the tap on the notice layout's body. When a listener and a current notice both exist, it
 * logs the click and passes the notice's URL to the home fragment's sendSearchKeyword.
 */
package app.ui.support;

import actions.NoticeListener;

import app.skb.AnalyticsLogger;
import app.ui.handlers.HomeFragmentRef;

import com.ixvano.android.dcarshare.api.response.Notices;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action handler for opening notices in NoticeLayout
 * 
 * Analytics: "緊急のお知らせ"
 * Behavior: Opens notice URL
 */
public final class NoticeOpenAction extends Lambda implements Function0 {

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
    public Object invoke() {
        NoticeLayout dsl = this.layout;

        NoticeListener listener = dsl.getListener();
        if (listener != null) {
            // Both the listener and the notice must be present. Otherwise invoke() only returns
            // Unit and nothing is logged.
            Notices.Notice notice = dsl.getNotice();
            if (notice != null) {
                // Log open action
                AnalyticsLogger logger = NoticeLayout.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "緊急のお知らせ");

                // Open notice URL
                String url = notice.getUrl();
                HomeFragmentRef ref = (HomeFragmentRef) listener;
                // A null notice URL throws NullPointerException naming "url" after the click has
                // already been logged.
                Intrinsics.checkNotNullExpressionValue(url, "url");
                // Fails with ClassCastException if the listener is not a HomeFragmentRef.
                ref.fragment.sendSearchKeyword(url);
            }
        }

        return Unit.INSTANCE;
    }
}

package actions;

import com.ixvano.android.dcarshare.api.response.Notices;

/**
 * Listener of the home screen's notice banner (NoticeLayout); each call passes the notice shown,
 * or null before one is set.
 */
public interface NoticeListener {

    void onCloseClicked(Notices.Notice notice);

    void onClicked(Notices.Notice notice);
}

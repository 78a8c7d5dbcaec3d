package actions;

/**
 * Listener of the home screen's notice banner (NoticeLayout): the banner's open and close actions
 * (app.ui.support.NoticeOpenAction, NoticeCloseAction) reach the home screen through it.
 */
public interface NoticeListener {
}

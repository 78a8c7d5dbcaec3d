package actions;

/**
 * Listener of the home screen's header (HomeHeader): the header's click actions
 * (app.ui.support.HomeHeaderAction) reach the home screen through it.
 */
public interface HomeHeaderListener {
}

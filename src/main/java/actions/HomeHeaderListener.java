package actions;

/**
 * Listener of the home screen's header (HomeHeader): the taps the header does not handle itself.
 */
public interface HomeHeaderListener {

    void onNavigationClicked();

    void onInfoClicked();

    void onSignUpClicked();

    void onDPointClicked();
}

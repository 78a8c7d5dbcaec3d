package app.quanorex.viewmodel;

import app.skb.UrlWhiteList;

/**
 * Holds the URL white list and the navigation and error events; both events start empty.
 */
public final class NavigationViewModel extends androidx.lifecycle.X_2 {
    public final UrlWhiteList urlBuilder;
    public final androidx.lifecycle.E_2 navigationEvent;
    public final androidx.lifecycle.E_2 errorEvent;

    public NavigationViewModel(UrlWhiteList urlWhiteList) {
        this.urlBuilder = urlWhiteList;
        this.navigationEvent = new androidx.lifecycle.E_2();
        this.errorEvent = new androidx.lifecycle.E_2();
    }
}

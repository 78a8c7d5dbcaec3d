package app.quanorex.viewmodel;

import app.quanorex.QuanoRexApiClient;
import app.skb.RegistrationChecker;
import app.skb.UrlWhiteList;

/**
 * Holds the services for URL handling and the events the screens observe; every event starts with
 * no value.
 */
public final class UrlViewModel extends androidx.lifecycle.X_2 {
    public final QuanoRexApiClient serviceRepository;
    public final UrlWhiteList urlBuilder;
    public final RegistrationChecker deviceSession;
    public final androidx.lifecycle.E_2 urlEvent;
    public final androidx.lifecycle.E_2 screenEvent;
    public final androidx.lifecycle.E_2 errorEvent;
    public final androidx.lifecycle.E_2 resultEvent;

    public UrlViewModel(QuanoRexApiClient quanoRexApiClient, UrlWhiteList urlWhiteList, RegistrationChecker registrationChecker) {
        this.serviceRepository = quanoRexApiClient;
        this.urlBuilder = urlWhiteList;
        this.deviceSession = registrationChecker;
        // These live data fields have no initial value, so observers get nothing until the first
        // post.
        this.urlEvent = new androidx.lifecycle.E_2();
        this.screenEvent = new androidx.lifecycle.E_2();
        this.errorEvent = new androidx.lifecycle.E_2();
        this.resultEvent = new androidx.lifecycle.E_2();
    }
}

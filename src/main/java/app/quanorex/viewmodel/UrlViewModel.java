/*
 * Holds the API client, the white list and the registration checker, plus four LiveData event
 * streams created with no value, so observers get nothing until a first post. ScreenUrlBuilder,
 * ScreenUrlResolver and ScreenUrlSuffixBuilder post page URLs to urlEvent, and ImeiRequestLauncher
 * reads the registration from deviceSession.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.quanorex.QuanoRexApiClient;
import app.skb.RegistrationChecker;
import app.skb.UrlWhiteList;

public final class UrlViewModel extends ViewModel {
    public final QuanoRexApiClient serviceRepository;
    public final UrlWhiteList urlBuilder;
    public final RegistrationChecker deviceSession;
    public final MutableLiveData urlEvent;
    public final MutableLiveData screenEvent;
    public final MutableLiveData errorEvent;
    public final MutableLiveData resultEvent;

    public UrlViewModel(QuanoRexApiClient quanoRexApiClient, UrlWhiteList urlWhiteList, RegistrationChecker registrationChecker) {
        this.serviceRepository = quanoRexApiClient;
        this.urlBuilder = urlWhiteList;
        this.deviceSession = registrationChecker;
        this.urlEvent = new MutableLiveData();
        this.screenEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        this.resultEvent = new MutableLiveData();
    }
}

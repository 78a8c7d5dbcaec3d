package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.skb.UrlWhiteList;

/**
 * Holds the URL white list and the navigation and error events; both events start empty.
 */
public final class NavigationViewModel extends ViewModel {
    public final UrlWhiteList urlBuilder;
    public final MutableLiveData navigationEvent;
    public final MutableLiveData errorEvent;

    public NavigationViewModel(UrlWhiteList urlWhiteList) {
        this.urlBuilder = urlWhiteList;
        this.navigationEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
    }
}

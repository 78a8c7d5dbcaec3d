package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.skb.UrlWhiteList;

import com.ixvano.android.dcarshare.api.response.WhiteList;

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

    /** Opens the page of the screen: its URL from the white list goes out as a navigation event. */
    public final void navigate(String screenId, String businessOperatorId) {
        this.navigationEvent.setValue(this.urlBuilder.getPageUrl(screenId, businessOperatorId));
    }

    /** The title the white list gives the screen's page, or "" when it names none. */
    public final String getTitleFromWhiteList(String screenId) {
        for (Object page : this.urlBuilder.whiteList.getPageList()) {
            WhiteList.PageInfo info = (WhiteList.PageInfo) page;
            if (screenId.equals(info.getScreenId())) {
                return info.getTitle() != null ? info.getTitle() : "";
            }
        }
        return "";
    }
}

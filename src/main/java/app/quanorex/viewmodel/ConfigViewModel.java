package app.quanorex.viewmodel;

import app.quanorex.EraNameService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvano.android.dcarshare.model.data.AppConfig;

/**
 * Holds app config, the injected service and an error LiveData; it has no behaviour of its own.
 */
public final class ConfigViewModel extends ViewModel {

    public final AppConfig appConfig;
    public final EraNameService sessionStore;

    public final MutableLiveData errorState;

    public ConfigViewModel(AppConfig appConfig, EraNameService sessionStore) {
        this.appConfig = appConfig;
        this.sessionStore = sessionStore;

        this.errorState = new MutableLiveData(null);
    }
}

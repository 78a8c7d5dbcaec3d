package app.quanorex.viewmodel;

import app.quanorex.EraNameService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.model.data.AppConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds app config, the injected service and the error page's URL, which loadMessage loads.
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

    /**
     * Loads the URL of the server's error page into errorState (ErrorPageLoader), the page that
     * ForceStopFragment's detail button opens.
     */
    public final void loadMessage() {
        ErrorPageLoader loader = new ErrorPageLoader(this);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.invoke((Continuation) continuation));
    }
}

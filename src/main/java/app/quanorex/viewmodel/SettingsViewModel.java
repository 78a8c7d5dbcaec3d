/*
 * Holds the examination defaults and app preferences it is given, plus a resultState LiveData that
 * starts at null; it declares no methods of its own.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.skb.AppPreferences;
import app.skb.ExaminationDefaults;

public final class SettingsViewModel extends ViewModel {
    public final ExaminationDefaults configStore;
    public final AppPreferences quanoRexStore;
    public final MutableLiveData resultState;

    public SettingsViewModel(ExaminationDefaults examinationDefaults, AppPreferences appPreferences) {
        this.configStore = examinationDefaults;
        this.quanoRexStore = appPreferences;
        this.resultState = new MutableLiveData(null);
    }
}

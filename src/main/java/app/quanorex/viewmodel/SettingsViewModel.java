package app.quanorex.viewmodel;

import app.skb.AppPreferences;
import app.skb.ExaminationDefaults;

/**
 * Holds the examination defaults and preferences for the settings screen; the result state starts
 * as null.
 */
public final class SettingsViewModel extends androidx.lifecycle.X_2 {
    public final ExaminationDefaults configStore;
    public final AppPreferences quanoRexStore;
    public final androidx.lifecycle.E_2 resultState;

    public SettingsViewModel(ExaminationDefaults examinationDefaults, AppPreferences appPreferences) {
        this.configStore = examinationDefaults;
        this.quanoRexStore = appPreferences;
        this.resultState = new androidx.lifecycle.E_2(null);
    }
}

/*
 * Writes two preferences in one call: the launch flag is set to true, and the accepted version is
 * set to the privacy policy version read from the preferences at save time.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.ViewModel;

import app.skb.AppPreferences;

public final class SettingsViewModel2 extends ViewModel {

    public final AppPreferences preferences;

    public SettingsViewModel2(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    public final void saveLoginState() {
        AppPreferences appPreferences = this.preferences;
        appPreferences.launchFlg.setValue(appPreferences, AppPreferences.propertyDelegates[0], Boolean.TRUE);
        String applicationPrivacyPolicyVersion = appPreferences.getApplicationPrivacyPolicyVersion();
        appPreferences.acceptanceVersion.setValue(appPreferences, AppPreferences.propertyDelegates[1], applicationPrivacyPolicyVersion);
    }
}

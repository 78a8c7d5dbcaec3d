package app.skb;

import java.util.List;

import app.quanorex.EraNameService;

public final class CommaSeparatedSettings {
    public final EraNameService settingsStore;
    public final androidx.lifecycle.E_2 cache;
    public final AppPreferences settings;

    public CommaSeparatedSettings(EraNameService settingsStore, AppPreferences settings) {
        this.settingsStore = settingsStore;
        this.settings = settings;

        J7.u_2 value = J7.u_2.a;
        androidx.lifecycle.E_2 state = new androidx.lifecycle.E_2(value);

        this.cache = state;
    }

    /**
     * Reads the closedNotice preference. An empty value gives an empty list, not a list holding
     * one empty string.
     */
    public final List getCommaSeparatedList() {
        AppPreferences settings = this.settings;
        b8.v_2 property = AppPreferences.delegatedProperties[27];
        String value = (String) settings.closedNotice.r(settings, property);

        List result;
        if (value.length() == 0) {
            result = J7.u_2.a;
        } else {
            String delimiter = ",";
            // No trimming is done, so "a, b" yields "a" and " b".
            result = k9.e_2.u0(value, new String[]{delimiter});
        }

        return result;
    }
}

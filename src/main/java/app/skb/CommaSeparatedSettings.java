/*
 * Reads one preference string and turns it into a list of comma-separated parts. The constructor
 * also seeds a LiveData cache with an empty list, which getCommaSeparatedList neither reads nor
 * updates.
 */
package app.skb;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.quanorex.EraNameService;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class CommaSeparatedSettings {
    public final EraNameService settingsStore;
    public final MutableLiveData cache;
    public final AppPreferences settings;

    public CommaSeparatedSettings(EraNameService settingsStore, AppPreferences settings) {
        this.settingsStore = settingsStore;
        this.settings = settings;

        List value = CollectionsKt.emptyList();
        MutableLiveData state = new MutableLiveData(value);

        this.cache = state;
    }

    public final List getCommaSeparatedList() {
        AppPreferences settings = this.settings;
        KProperty property = AppPreferences.propertyDelegates[27];
        String value = settings.closedNotice.getValue(settings, property);

        List result;
        // An empty string gives an empty list. Without this check, split would return a list
        // holding one empty entry.
        if (value.length() == 0) {
            result = CollectionsKt.emptyList();
        } else {
            String delimiter = ",";
            // Kotlin split with limit 0 keeps every empty part, so "a,,b" gives "a", "", "b" and
            // "a,b," gives "a", "b", "".
            result = StringsKt.split(value, new String[]{delimiter}, false, 0);
        }

        return result;
    }
}

/*
 * Reads the stored place-information preference and parses it as JSON into a PlaceInfo with Moshi.
 * An empty stored string is first replaced by the JSON of a PlaceInfo with an empty list, so an
 * unset preference still parses.
 */
package app.skb;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;
import com.squareup.moshi.Moshi;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PlaceInfoStore {
    public final Moshi moshi;
    public final AppPreferences settings;

    public PlaceInfoStore(AppPreferences appSettings) {
        this.settings = appSettings;

        // PlaceInfo and its items are read by their generated adapters.
        Moshi.Builder builder = new Moshi.Builder();
        this.moshi = builder.build();
    }

    public final PlaceInfo getPlaceInfo() {
        AppPreferences settings = this.settings;
        KProperty property = AppPreferences.propertyDelegates[9];
        String storedPlaceInfo = settings.placeInfo.getValue(settings, property);

        int length = storedPlaceInfo.length();

        Moshi jsonMoshi = this.moshi;

        String jsonData = storedPlaceInfo;
        if (length == 0) {
            PlaceInfo emptyPlaceInfo = new PlaceInfo(CollectionsKt.emptyList());
            jsonData = jsonMoshi.adapter(PlaceInfo.class).toJson(emptyPlaceInfo);
        }

        Object placeInfo;
        try {
            placeInfo = jsonMoshi.adapter(PlaceInfo.class).fromJson(jsonData);
        } catch (java.io.IOException e) {
            // A malformed stored string surfaces as an unchecked IOException from getPlaceInfo,
            // since the method declares no exceptions.
            throw sneakyThrow(e);
        }
        // fromJson returns null for the JSON literal null, and checkNotNull then throws instead of
        // returning null.
        Intrinsics.checkNotNull(placeInfo);
        return (PlaceInfo) placeInfo;
    }

    // Rethrows any throwable without declaring it, as the Kotlin original did.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

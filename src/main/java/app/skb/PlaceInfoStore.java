package app.skb;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;

/**
 * Keeps a PlaceInfo as JSON in preferences, parsed with a Moshi instance built once here.
 */
public final class PlaceInfoStore {
    public final G6.K_2 moshi;
    public final AppPreferences settings;

    public PlaceInfoStore(AppPreferences appSettings) {
        this.settings = appSettings;

        A9.r_2 builder = new A9.r_2(1);
        G6.f_2 adapter = new G6.f_2(6);
        builder.a(adapter);
        this.moshi = new G6.K_2(builder);
    }

    public final PlaceInfo getPlaceInfo() {
        AppPreferences settings = this.settings;
        b8.v_2 property = AppPreferences.delegatedProperties[9];
        String storedPlaceInfo = (String) settings.placeInfo.r(settings, property);

        int length = storedPlaceInfo.length();

        G6.K_2 jsonMoshi = this.moshi;

        String jsonData = storedPlaceInfo;
        // With nothing stored, an empty PlaceInfo is serialised and then parsed, so both paths go
        // through the same adapter.
        if (length == 0) {
            PlaceInfo emptyPlaceInfo = new PlaceInfo(J7.u_2.a);
            jsonData = jsonMoshi.a(PlaceInfo.class).toJson(emptyPlaceInfo);
        }

        Object placeInfo = jsonMoshi.a(PlaceInfo.class).fromJson(jsonData);
        // The parse result must not be null. A stored "null" string would fail here.
        W7.j_2.b(placeInfo);
        return (PlaceInfo) placeInfo;
    }
}

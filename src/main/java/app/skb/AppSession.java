/*
 * Bundles the app configuration, the preferences store and the remote-config lookup given at
 * construction, which stay fixed, with lastReserveId, which starts null and any holder may
 * overwrite.
 */
package app.skb;

import com.ixvano.android.dcarshare.model.data.AppConfig;

public final class AppSession {
    public final AppConfig appConfig;
    public String lastReserveId;
    public final AppPreferences repository;
    public final RemoteConfigLookup remoteConfigLookup;

    public AppSession(AppConfig appConfig, AppPreferences appPreferences, RemoteConfigLookup remoteConfigLookup) {
        this.appConfig = appConfig;
        this.repository = appPreferences;
        this.remoteConfigLookup = remoteConfigLookup;
    }
}

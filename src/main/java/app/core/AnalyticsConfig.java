/*
 * Gathers the values analytics needs from a context, an optional config object and a session start
 * time, keeping the application context rather than the one passed in. When a config is given its
 * fields are copied one to one; with none, every String stays null, installTimestamp is 0,
 * collectionEnabled is true and dataCollectionDefault is null.
 */
package app.core;

import android.content.Context;
import android.os.BaseBundle;

public final class AnalyticsConfig {
    public final Context appContext;
    public String appId;
    public String appIdSuffix;
    public String appInstanceId;
    public boolean collectionEnabled;
    public com.google.android.gms.internal.measurement.c0_2 config;
    public Boolean dataCollectionDefault;
    public long installTimestamp;
    public String measurementId;
    public final Long sessionStartTime;

    public AnalyticsConfig(Context context, com.google.android.gms.internal.measurement.c0_2 firebaseConfig, Long sessionStartTime) {
        // Set before the config branch, so it stays true whenever no config overrides it.
        collectionEnabled = true;
        E2.B_2.i(context);
        Context applicationContext = context.getApplicationContext();
        E2.B_2.i(applicationContext);
        appContext = applicationContext;
        this.sessionStartTime = sessionStartTime;
        if (firebaseConfig != null) {
            config = firebaseConfig;
            appId = firebaseConfig.f;
            appInstanceId = firebaseConfig.e;
            measurementId = firebaseConfig.d;
            collectionEnabled = firebaseConfig.c;
            installTimestamp = firebaseConfig.b;
            appIdSuffix = firebaseConfig.h;
            BaseBundle baseBundle = firebaseConfig.g;
            if (baseBundle != null) {
                // A bundle without the key yields true, while a missing bundle leaves the field
                // null, so null and false mean different things here.
                dataCollectionDefault = baseBundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}

/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here
 * serves). Not the real library: there is no remote server, so a fetch activates nothing and the
 * app runs on the defaults it sets. Only the members the app calls are here.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int defaultsResourceId;
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    /**
     * Needs no FirebaseApp here, unlike Remote Config, whose getInstance throws when the default
     * FirebaseApp is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored here; Remote Config applies these settings to later fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Keeps the XML resource of defaults that values are answered from. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        this.defaultsResourceId = resourceId;
        return Tasks.forResult(null);
    }

    /** The fetch reaches no server: it succeeds with no new values, so nothing is activated. */
    public Task<Boolean> fetchAndActivate() {
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(lastFetchStatus);
    }
}

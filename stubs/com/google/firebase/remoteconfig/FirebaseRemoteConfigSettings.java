/* Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig.java). */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Carries no values, unlike Remote Config's defaults of a 60-second fetch timeout and a
         * 12-hour minimum fetch interval.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

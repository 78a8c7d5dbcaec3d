/*
 * Robolectric shadow that makes GoogleApiAvailability's availability check succeed, whatever
 * context or minimum version is passed.
 */
package com.ixvano.android.dcarshare.service;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Google Play services on the device (an app of its own, which Robolectric does not
 * have): GoogleApiAvailability reports them present and up to date, as on a phone that receives
 * pushes. Used by the tests that need a device with Play services (@Config(shadows = ...)).
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
public class ShadowGoogleApiAvailabilityStandIn {

    /**
     * The signature must match the shadowed instance method exactly, or the real check runs.
     * minApkVersion is ignored.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}

/*
 * Reports whether location is switched on by asking the system LocationManager through
 * LocationManagerCompat rather than calling the platform method directly.
 */
package device;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Device state checks.
 */
public final class DeviceUtils {

    /**
     * Private, so the class only serves its static check.
     */
    private DeviceUtils() {
    }

    /**
     * Whether the device's location switch is on; a device without a location service counts as
     * off.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}

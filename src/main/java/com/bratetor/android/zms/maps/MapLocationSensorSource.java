/*
 * Feeds the map's location listener by merging GPS and network fixes and stamping each one with a
 * compass bearing from the accelerometer and magnetometer. activate registers listeners for the
 * providers that are enabled and permitted, seeds from their last known fixes and registers the
 * sensors; deactivate undoes this and clears state, and calling either one twice in a row throws.
 * An incoming fix replaces lastLocation only if isBetterLocation prefers it. Sensor readings go
 * through a median and low-pass filter, become a rotation matrix remapped for the display
 * rotation, and push the location again when the heading changes by 5 degrees or more.
 */
package com.bratetor.android.zms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

final class MapLocationSensorSource implements LocationSource, SensorEventListener {
    
    private final MapView mapView;
    private SensorManager sensorManager = null;
    private LocationManager locationManager = null;
    private OnLocationChangedListener listener = null;
    LocationListener gpsListener = null;
    LocationListener networkListener = null;
    private Location lastLocation = null;
    private boolean active = false;
    /**
     * Last heading in degrees, applied to each new fix so that a replacement fix keeps the compass
     * heading.
     */
    float bearing = 0;
    /**
     * 16-element arrays are the 4x4 form that SensorManager accepts for rotation matrices.
     */
    float[] rotationMatrix = new float[16];
    float[] remappedRotationMatrix = new float[16];
    float[] inclinationMatrix = new float[16];
    /**
     * Replaced by the filter output, which is null until nine samples of that sensor have arrived.
     */
    float[] gravity = new float[3];
    float[] geomagnetic = new float[3];
    float[] orientation = new float[3];
    SensorSmoothingFilter accelerometerFilter = new SensorSmoothingFilter();
    SensorSmoothingFilter magnetometerFilter = new SensorSmoothingFilter();
    /**
     * Looked up on first need and cached for later sensor events.
     */
    Display display;
    
    /**
     * Keeps the last nine samples per axis in a ring buffer; once full, each call takes the window
     * median per axis and blends it into a running average with a weight of about 0.1. The
     * returned array belongs to the filter and is overwritten on each call.
     */
    public final class SensorSmoothingFilter {
        private float[] median = new float[]{ 0, 0, 0 };
        private float[] filtered = new float[]{ 0, 0, 0 };
        private float[] x = new float[9];
        private float[] y = new float[9];
        private float[] z = new float[9];
        private float[] xx = new float[9];
        private float[] yy = new float[9];
        private float[] zz = new float[9];
        private int sampleIndex = 0;
        private int sampleCount = 0;

        public float[] smooth(float[] vals) {
            y[sampleIndex] = vals[1];
            z[sampleIndex] = vals[2];
            x[sampleIndex] = vals[0];
            ++sampleIndex;
            // sampleCount grows to 9 and then stays there, marking the window as full, while
            // sampleIndex wraps back to 0 after slot 8.
            if (sampleIndex > sampleCount) {
                sampleCount = sampleIndex;
            }
            if (sampleIndex > 8) {
                sampleIndex = 0;
            }
            if (sampleCount < 9) {
                // Too few samples.
                return null;
            }

            // Sort each component's values.
            System.arraycopy(x, 0, xx, 0, 9);
            System.arraycopy(y, 0, yy, 0, 9);
            System.arraycopy(z, 0, zz, 0, 9);
            Arrays.sort(xx);
            Arrays.sort(yy);
            Arrays.sort(zz);

            // Median-filter the new value.
            median[0] = xx[4];
            median[1] = yy[4];
            median[2] = zz[4];

            // Low-pass filter the median-filtered sample.
            filtered[0] = filtered[0] * 0.9f + median[0] * 0.100000024f;
            filtered[1] = filtered[1] * 0.9f + median[1] * 0.100000024f;
            filtered[2] = filtered[2] * 0.9f + median[2] * 0.100000024f;

            // Return the median-filtered, low-pass filtered result.
            return filtered;
        }
    }

    /**
     * Indicates whether location "two" should replace the current location "one".
     *
     * @param one Current location.
     * @param two Candidate location.
     * @return True if two should replace one, false otherwise.
     */
    private static boolean isBetterLocation(Location one, Location two) {
        // A null candidate never wins; any candidate beats a missing location
        if (two == null) {
            return false;
        } else if (one == null) {
            return true;
        }

        // Candidate is more than 30 seconds newer
        final long delta = two.getTime() - one.getTime();
        // A fix 45 seconds newer wins whatever its accuracy.
        if (delta > 30000) {
            return true;
        }

        // If we're more accurate, go for it
        final int accuracyDelta = (int) (two.getAccuracy() - one.getAccuracy());
        // Accuracy is a radius, so smaller is better; the difference is cut toward zero, so 10.6 m
        // against 10.2 m counts as 0, not as better.
        if (accuracyDelta < 0) {
            return true;
        }

        // Newer and not less accurate, or newer, within 200m and from the same provider
        if (delta > 0 && accuracyDelta <= 0) {
            return true;
        }
        // A newer fix up to 200 m less accurate still wins if both come from the same provider or
        // neither names one.
        if (delta > 0 && accuracyDelta <= 200) {
            String two_provider = two.getProvider();
            String one_provider = one.getProvider();

            if (two_provider == null ?
                one_provider == null : two_provider.equals(one_provider)) {
                return true;
            }
        }

        // Older or same-time fixes that are not more accurate lose.
        return false;
    }

    /**
     * Checks whether the given location permission is granted.
     * @param permission fine or coarse location permission.
     * @return False if the permission is not granted or is not a location permission.
     */
    private boolean hasPermission(final String permission) {
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            return ContextCompat.checkSelfPermission(mapView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        if (permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
            return ContextCompat.checkSelfPermission(mapView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Create a the MapLocationSensorSource.
     * @param mapView map view whose context provides the system services.
     */
    public MapLocationSensorSource(MapView mapView) {
        this.mapView = mapView;
        sensorManager = (SensorManager)mapView.getContext().getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager)mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Pushes lastLocation only when both it and a listener exist.
     */
    void notifyLocationChanged() {
        if (lastLocation != null && listener != null) {
            listener.onLocationChanged(lastLocation);
        }
    }

    @Override
    public void activate(final OnLocationChangedListener listener) {
        if (active) {
            throw new IllegalStateException("already active");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        this.listener = listener;

        // GPS needs fine permission below, while network accepts fine or coarse.
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean hasAccessFine = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasAccessCoarse = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (isGPSEnabled && hasAccessFine) {
            gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (isBetterLocation(lastLocation, location)) {
                        lastLocation = location;
                        lastLocation.setBearing(bearing);
                        notifyLocationChanged();
                    }
                }

                @Override public void onProviderDisabled(String provider) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
            };
            // Updates every 2000 ms with no minimum distance.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 2000, 0, gpsListener);

            // Seeds from the cached fix so the listener can get a position before the first
            // update.
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (isBetterLocation(lastLocation, gpsLocation)) {
                lastLocation = gpsLocation;
                lastLocation.setBearing(bearing);
                if (lastLocation != null && this.listener != null) {
                    this.listener.onLocationChanged(lastLocation);
                }
            }
        }

        if (isNetworkEnabled && (hasAccessFine || hasAccessCoarse)) {
            networkListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (isBetterLocation(lastLocation, location)) {
                        lastLocation = location;
                        lastLocation.setBearing(bearing);
                        notifyLocationChanged();
                    }
                }

                @Override public void onProviderDisabled(String provider) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
            };
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 2000, 0, networkListener);

            Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // Compared with any GPS seed taken above, so the network fix replaces it only if
            // isBetterLocation prefers it.
            if (isBetterLocation(lastLocation, networkLocation)) {
                lastLocation = networkLocation;
                lastLocation.setBearing(bearing);
                if (lastLocation != null && this.listener != null) {
                    this.listener.onLocationChanged(lastLocation);
                }
            }
        }

        // Both sensors report to onSensorChanged, which tells them apart by type.
        sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        
        active = true;
    }
    
    @Override
    public void deactivate() {
        if (!active) {
            throw new IllegalStateException("already inactive");
        }
        sensorManager.unregisterListener(this);
        if (gpsListener != null && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.removeUpdates(gpsListener);
        }
        // Network updates are removed when fine or coarse permission is granted, matching how they
        // were registered.
        if (networkListener != null && (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            locationManager.removeUpdates(networkListener);
        }
        // With lastLocation cleared, onSensorChanged returns early until a new fix arrives after
        // the next activate.
        lastLocation = null;
        bearing = 0;
        active = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Without a fix or a listener, samples are dropped and the filters are not fed.
        if (lastLocation == null || listener == null) {
            return;
        }
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                gravity = accelerometerFilter.smooth(event.values);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = magnetometerFilter.smooth(event.values);
                break;
        }
        if (gravity != null && geomagnetic != null) {
            SensorManager.getRotationMatrix(
                    rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            if (display == null) {
                display = ((WindowManager)mapView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                if (display == null) {
                    // Try again later
                    return;
                }
            }
            // Remaps the axes so the heading follows the screen's current orientation; in
            // ROTATION_90, the screen's x axis is the device's y axis.
            int rotation = display.getRotation();
            if (rotation == Surface.ROTATION_0) {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                    SensorManager.AXIS_X, SensorManager.AXIS_Y,
                    remappedRotationMatrix);
            } else if (rotation == Surface.ROTATION_90) {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                    SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                    remappedRotationMatrix);
            } else if (rotation == Surface.ROTATION_180) {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                    SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y,
                    remappedRotationMatrix);
            } else if (rotation == Surface.ROTATION_270) {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                    SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                    remappedRotationMatrix);
            }
            SensorManager.getOrientation(remappedRotationMatrix, orientation);
            // Azimuth in radians times 57.29578 gives degrees.
            float setBearing = orientation[0] * 57.29578f;
            // Only a change of at least 5 degrees is pushed: 92 to 96 is held, 92 to 98 is sent.
            // Smaller changes leave the old bearing as the reference.
            if (bearing - setBearing >= 5.0f || bearing - setBearing <= -5.0f) {
                lastLocation.setBearing(setBearing);
                bearing = setBearing;
                if (lastLocation != null && this.listener != null) {
                    this.listener.onLocationChanged(lastLocation);
                }
            }
        }
    }
}

/*
 * Typed navigation arguments for the nearby car list, holding one required, non-null LatLng.
 * fromBundle rebuilds them from the Bundle the destination receives. Equality, hashing and
 * toString all follow that single coordinate.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import com.bratetor.android.zms.maps.model.LatLng;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyCarListArgs implements NavArgs {
    public final LatLng latLng;

    public NearbyCarListArgs(LatLng latLng) {
        this.latLng = latLng;
    }

    public static final NearbyCarListArgs fromBundle(Bundle bundle) {
        LatLng latLng;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle unparcel LatLng; without it the class may
        // not be found when the value is read.
        bundle.setClassLoader(NearbyCarListArgs.class.getClassLoader());
        if (bundle.containsKey("latLng")) {
            // LatLng must be Parcelable or Serializable to be read this way. Otherwise
            // UnsupportedOperationException is thrown before the value is touched.
            if (Parcelable.class.isAssignableFrom(LatLng.class) || Serializable.class.isAssignableFrom(LatLng.class)) {
                latLng = (LatLng) bundle.get("latLng");
            } else {
                throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key throws IllegalArgumentException, because the argument has no default
            // value.
            throw new IllegalArgumentException("Required argument \"latLng\" is missing and does not have an android:defaultValue");
        }
        if (latLng != null) {
            return new NearbyCarListArgs(latLng);
        }
        // A key that is present but maps to null also throws IllegalArgumentException, so
        // fromBundle never returns an instance holding null.
        throw new IllegalArgumentException("Argument \"latLng\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearbyCarListArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.latLng, ((NearbyCarListArgs) other).latLng);
    }

    @Override
    public final int hashCode() {
        return this.latLng.hashCode();
    }

    @Override
    public final String toString() {
        return "NearbyCarListFragmentArgs(latLng=" + this.latLng + ")";
    }
}

/*
 * Pairs a required address string with an optional map coordinate as an immutable value, and
 * builds equality, hashing and text from both fields.
 */
package app.quanorex.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.bratetor.android.zms.maps.model.LatLng;

public final class AddressLatLng {

    public final String address;
    public final LatLng latLng;

    public AddressLatLng(String address, LatLng latLng) {
        // A null address throws here, so equals and hashCode can rely on address being set; latLng
        // may stay null.
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
        this.latLng = latLng;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressLatLng)) {
            return false;
        }
        AddressLatLng oth = (AddressLatLng) other;
        // Intrinsics.areEqual is null-safe, so two instances with equal addresses and a null
        // latLng on both sides compare equal.
        if (!Intrinsics.areEqual(this.address, oth.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latLng, oth.latLng)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode treats a null latLng as 0, consistent with equals, which accepts null.
        return (this.latLng == null ? 0 : this.latLng.hashCode()) + (this.address.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DriverLicenseInfo(address=" + this.address + ", latLng=" + this.latLng + ")";
    }
}

/*
 * Holds the navigation arguments for the about-app screen and rebuilds them from a Bundle, with
 * value-style equals, hashCode and toString over both fields.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAppFragmentArgs implements NavArgs {
    public final String backUrl;
    public final boolean fromDrawer;

    public AboutAppFragmentArgs(String backUrl, boolean fromDrawer) {
        this.backUrl = backUrl;
        this.fromDrawer = fromDrawer;
    }

    /**
     * backUrl is required: a missing key or a null string both throw IllegalArgumentException,
     * while fromDrawer falls back to false when absent; for example a bundle holding only backUrl
     * "x" yields AboutAppFragmentArgs(backUrl=x, fromDrawer=false).
     */
    public static final AboutAppFragmentArgs fromBundle(Bundle bundle) {
        boolean fromDrawer;
        String backUrl;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before any read lets the bundle unparcel its values with this
        // app's classes.
        bundle.setClassLoader(AboutAppFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("backUrl")) {
            backUrl = bundle.getString("backUrl");
            if (backUrl == null) {
                throw new IllegalArgumentException("Argument \"backUrl\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"backUrl\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fromDrawer") == false) {
            fromDrawer = false;
        } else {
            fromDrawer = bundle.getBoolean("fromDrawer");
        }
        return new AboutAppFragmentArgs(backUrl, fromDrawer);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof AboutAppFragmentArgs == false) return false;
        AboutAppFragmentArgs that = (AboutAppFragmentArgs) other;
        if (Intrinsics.areEqual(this.backUrl, that.backUrl) == false) return false;
        if (this.fromDrawer != that.fromDrawer) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines backUrl's hash times 31 with the boolean's hash, using the same two fields that
        // equals compares, so equal instances hash alike.
        return (this.backUrl.hashCode() * 31) + Boolean.hashCode(this.fromDrawer);
    }

    @Override
    public final String toString() {
        return (("AboutAppFragmentArgs(backUrl=" + this.backUrl) + ", fromDrawer=") + this.fromDrawer + ')';
    }
}

/*
 * Navigation arguments holding one flag, fromNative. They can be read from a Bundle, and equality,
 * hashing and the string form depend only on that flag.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SkbUseStartArgs implements NavArgs {
    public final boolean fromNative;

    public SkbUseStartArgs(boolean fromNative) {
        this.fromNative = fromNative;
    }

    public static final SkbUseStartArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before the bundle's contents are read.
        bundle.setClassLoader(SkbUseStartArgs.class.getClassLoader());
        // A missing "fromNative" key gives true, so an empty bundle produces fromNative=true.
        return new SkbUseStartArgs(bundle.containsKey("fromNative") ? bundle.getBoolean("fromNative") : true);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkbUseStartArgs)) {
            return false;
        }
        SkbUseStartArgs skbUseStartArgs = (SkbUseStartArgs) other;
        return this.fromNative == skbUseStartArgs.fromNative;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fromNative);
    }

    public final String toString() {
        return "SkbUseStartDialogFragmentArgs(fromNative=" + this.fromNative + ")";
    }
}

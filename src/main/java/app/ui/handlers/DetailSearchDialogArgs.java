/*
 * Immutable argument holder for the detail search dialog that carries a single fromNearby flag and
 * is rebuilt from a fragment Bundle by fromBundle; equality, hash and string form all depend only
 * on that flag.
 */
package app.ui.handlers;

import android.os.Bundle;

import app.args.FragmentArgs;
import kotlin.jvm.internal.Intrinsics;

public final class DetailSearchDialogArgs implements FragmentArgs {
    public final boolean fromNearby;

    public DetailSearchDialogArgs(boolean fromNearby) {
        this.fromNearby = fromNearby;
    }

    public static final DetailSearchDialogArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(DetailSearchDialogArgs.class.getClassLoader());
        // A missing fromNearby key reads as false, so a Bundle without it gives args equal to new
        // DetailSearchDialogArgs(false).
        return new DetailSearchDialogArgs(bundle.containsKey("fromNearby") ? bundle.getBoolean("fromNearby") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailSearchDialogArgs)) {
            return false;
        }
        return this.fromNearby == ((DetailSearchDialogArgs) obj).fromNearby;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fromNearby);
    }

    @Override
    public final String toString() {
        return "DetailSearchDialogFragmentArgs(fromNearby=" + this.fromNearby + ")";
    }
}

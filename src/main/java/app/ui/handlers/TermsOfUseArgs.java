/*
 * Holds one boolean navigation argument, isShowStartBtn, built from a Bundle by fromBundle, with
 * equality, hashing and text form all based on that flag alone.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseArgs implements NavArgs {
    public final boolean isShowStartBtn;

    public TermsOfUseArgs(boolean z) {
        this.isShowStartBtn = z;
    }

    public static final TermsOfUseArgs fromBundle(Bundle bundle) {
        boolean z;
        // A null bundle fails here at once, before any key is read.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TermsOfUseArgs.class.getClassLoader());
        // A missing key falls back to true, so an empty Bundle yields isShowStartBtn = true, not
        // the false that getBoolean would give.
        if (bundle.containsKey("isShowStartBtn")) {
            z = bundle.getBoolean("isShowStartBtn");
        } else {
            z = true;
        }
        return new TermsOfUseArgs(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsOfUseArgs)) {
            return false;
        }
        if (this.isShowStartBtn != ((TermsOfUseArgs) obj).isShowStartBtn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the same single field that equals compares keeps equal instances hashing alike.
        return Boolean.hashCode(this.isShowStartBtn);
    }

    @Override
    public final String toString() {
        return "TermsOfUseFragmentArgs(isShowStartBtn=" + this.isShowStartBtn + ")";
    }
}

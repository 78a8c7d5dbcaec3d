/*
 * Holds the tutorial screen's single navigation flag and reads it from a Bundle, treating a
 * missing key as false, with equals, hashCode and toString over that flag.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialFragmentArgs implements NavArgs {
    public final boolean displayingExaminationStatus;

    public TutorialFragmentArgs(boolean displayingExaminationStatus) {
        this.displayingExaminationStatus = displayingExaminationStatus;
    }

    public static final TutorialFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TutorialFragmentArgs.class.getClassLoader());
        // An absent key is not an error: an empty bundle yields displayingExaminationStatus=false.
        boolean displayingExaminationStatus = bundle.containsKey("displayingExaminationStatus") ? bundle.getBoolean("displayingExaminationStatus") : false;
        return new TutorialFragmentArgs(displayingExaminationStatus);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a TutorialFragmentArgs, including null, compares unequal.
        return (other instanceof TutorialFragmentArgs) && this.displayingExaminationStatus == ((TutorialFragmentArgs) other).displayingExaminationStatus;
    }

    public final int hashCode() {
        // Uses only the flag's hash, matching equals, which compares only the flag.
        return Boolean.hashCode(this.displayingExaminationStatus);
    }

    public final String toString() {
        return "TutorialFragmentArgs(displayingExaminationStatus=" + this.displayingExaminationStatus + ")";
    }
}

/*
 * Navigation direction from the home screen to the tutorial, carrying one boolean argument.
 * equals, hashCode and toString depend only on that flag, so two actions with the same flag are
 * interchangeable.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.ixvano.android.dcarshare.R;

public final class HomeToTutorialAction implements NavDirections {
    public final boolean displayingExamination;

    public HomeToTutorialAction(boolean displayingExamination) {
        this.displayingExamination = displayingExamination;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A fresh bundle is built on each call, with the flag stored under the same key name that
        // toString prints.
        bundle.putBoolean("displayingExaminationStatus", this.displayingExamination);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_tutorialFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeToTutorialAction)) {
            return false;
        }
        // Only the flag is compared, which keeps equals consistent with hashCode below.
        if (this.displayingExamination != ((HomeToTutorialAction) obj).displayingExamination) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.displayingExamination);
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToTutorialFragment(displayingExaminationStatus=" + this.displayingExamination + ")";
    }
}

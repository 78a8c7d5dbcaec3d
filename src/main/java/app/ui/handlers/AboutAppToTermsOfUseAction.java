/*
 * Navigation action with no fields. Every instance gives the same action id and arguments that set
 * isShowStartBtn to false.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class AboutAppToTermsOfUseAction implements NavDirections {
    public AboutAppToTermsOfUseAction() {
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that edits the returned arguments does
        // not change what later calls return.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowStartBtn", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131230783;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no state to compare, any two instances are equal. hashCode returns the constant
        // Boolean.hashCode(false), 1237, to stay consistent with that.
        if (!(obj instanceof AboutAppToTermsOfUseAction)) {
            return false;
        }
        ((AboutAppToTermsOfUseAction) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionAboutAppFragmentToTermsOfUseFragment(isShowStartBtn=" + false + ")";
    }
}

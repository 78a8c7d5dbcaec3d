/*
 * Navigation action with no fields. It always sends fromNearby set to true under a fixed action
 * id.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class NearbyCarListToDetailSearchAction implements NavDirections {
    public NearbyCarListToDetailSearchAction() {
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromNearby", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131230840;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Having no state, any two instances are equal. hashCode returns the constant
        // Boolean.hashCode(true), 1231, to match.
        if (!(obj instanceof NearbyCarListToDetailSearchAction)) {
            return false;
        }
        ((NearbyCarListToDetailSearchAction) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionNearbyCarListFragmentToDetailSearchDialogFragment(fromNearby=" + true + ")";
    }
}

/*
 * Navigation directions from the web view screen to the date picker dialog, carrying one required
 * url. getArguments puts the url in a new Bundle under "url", and equality and hashing depend on
 * the url alone.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvano.android.dcarshare.R;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerNavAction implements NavDirections {
    public final String url;

    public DatePickerNavAction(String url) {
        // A null url fails at construction, which is why hashCode can call url.hashCode directly.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePickerNavAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((DatePickerNavAction) obj).url);
    }

    @Override
    public final int getActionId() {
        return R.id.action_webViewFragment_to_datePickerDialogFragment;
    }

    public int hashCode() {
        // The hash equals the url's own hash, so actions that are equal by url also hash the same,
        // as hash-based collections require.
        return this.url.hashCode();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    public String toString() {
        return new StringBuilder("ActionWebViewFragmentToDatePickerDialogFragment(url=").append(this.url).append(")").toString();
    }
}

/*
 * Directions from the web view screen to the date-time picker dialog, holding a single required
 * url. The url is passed as the "url" argument, and equality, hash and text form are all based on
 * it.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvano.android.dcarshare.R;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerNavAction implements NavDirections {
    public final String url;

    public DateTimePickerNavAction(String url) {
        // Failing fast on null here keeps hashCode and getArguments from meeting a missing url
        // later.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateTimePickerNavAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((DateTimePickerNavAction) obj).url);
    }

    @Override
    public final int getActionId() {
        return R.id.action_webViewFragment_to_dateTimePickerDialogFragment;
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, with the url stored under the key "url".
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    public String toString() {
        return new StringBuilder("ActionWebViewFragmentToDateTimePickerDialogFragment(url=").append(this.url).append(")").toString();
    }
}

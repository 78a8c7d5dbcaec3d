/*
 * When the place search dialog is shown, queues a ViewPostRunnable on the search input, built with
 * the input, kind 7 and the fragment, so that it runs after onShow returns.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import app.databinding.AbstractSearchBinding;
import app.ui.view.ViewPostRunnable;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchShowListener implements DialogInterface.OnShowListener {
    public final PlaceSearchDialogFragment fragment;

    public PlaceSearchShowListener(PlaceSearchDialogFragment placeSearchDialogFragment) {
        this.fragment = placeSearchDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PlaceSearchDialogFragment placeSearchDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(placeSearchDialogFragment, "this$0");
        AbstractSearchBinding abstractSearchBinding = placeSearchDialogFragment.binding;
        // The binding can be null once the view is gone, and then nothing is posted.
        if (abstractSearchBinding != null) {
            View editText = abstractSearchBinding.searchInput;
            Intrinsics.checkNotNullExpressionValue(editText, "editPlace");
            // Posting defers the work to the input's message queue; kind 7 selects the runnable's
            // behaviour, which is defined in that class.
            editText.post(new ViewPostRunnable(editText, 7, placeSearchDialogFragment));
        }
    }
}

/*
 * Records a view's vertical scroll position on a dialog fragment, with caseId choosing which one.
 * Case 0 writes scrollY into a MultipleWebViewDialogFragment's retryCount, and any other case
 * writes it into a PlaceSearchDialogFragment's state. StationSheetCallback's onStateChanged reads
 * those same fields: a value above 0 snaps a drag back to the expanded state.
 */
package app.ui.handlers;

import android.view.View;

import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener implements View.OnScrollChangeListener {
    public final int caseId;
    /**
     * Stored as the base type. Each case casts it, so a caseId that does not match the fragment's
     * class throws ClassCastException on the first scroll.
     */
    public final BaseScreenFragment fragment;

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.caseId) {
            case 0:
                MultipleWebViewDialogFragment multipleWebViewDialogFragment = (MultipleWebViewDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(multipleWebViewDialogFragment, "this$0");
                // Only scrollY is kept. For example, a scroll back to the top stores 0, which lets
                // the sheet be dragged again.
                multipleWebViewDialogFragment.retryCount = scrollY;
                return;
            default:
                PlaceSearchDialogFragment placeSearchDialogFragment = (PlaceSearchDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(placeSearchDialogFragment, "this$0");
                placeSearchDialogFragment.state = scrollY;
                return;
        }
    }

    public ScrollListener(BaseScreenFragment baseScreenFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseScreenFragment;
    }
}

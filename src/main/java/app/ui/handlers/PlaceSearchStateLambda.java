/*
 * Two observers for the place search dialog. Kind 0 forwards an ErrorType to the host's
 * ToastErrorViewModel, and any other kind shows or hides the address area based on the first
 * element of a Pair.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;
import app.quanorex.viewmodel.ToastErrorViewModel;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceSearchStateLambda extends Lambda implements Function1 {
    public final int kind;
    public final PlaceSearchDialogFragment fragment;

    public PlaceSearchStateLambda(PlaceSearchDialogFragment placeSearchDialogFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = placeSearchDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // hostViewModel is a Lazy that is unwrapped on each call.
                ErrorType errorType = (ErrorType) obj;
                ((ToastErrorViewModel) ((Lazy) this.fragment.hostViewModel).getValue()).postError(errorType);
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) obj;
                // A null pair and a false first element both hide the address, and only a true
                // first element shows it; the second element is ignored. Example: (true, x) shows
                // it, while (false, x) or null hides it.
                if (pair == null || !((Boolean) pair.getFirst()).booleanValue()) {
                    this.fragment.setAddressVisibility(false);
                } else {
                    this.fragment.setAddressVisibility(true);
                }
                return Unit.INSTANCE;
        }
    }
}

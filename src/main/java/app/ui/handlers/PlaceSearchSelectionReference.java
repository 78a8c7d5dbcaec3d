/*
 * Adapts PlaceSearchDialogFragment.onItemClick into a Function1, so a click callback can hand the
 * chosen place item to the fragment held as receiver.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchSelectionReference extends FunctionReference implements Function1 {
    /**
     * The parameters go to FunctionReference as given; the receiver must be a
     * PlaceSearchDialogFragment, or invoke fails on its cast.
     */
    public PlaceSearchSelectionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceInfo.PlaceInfoItem placeInfoItem = (PlaceInfo.PlaceInfoItem) obj;
        // A null item is rejected with Kotlin's null-check exception before the fragment is
        // reached.
        Intrinsics.checkNotNullParameter(placeInfoItem, "p0");
        ((PlaceSearchDialogFragment) this.receiver).onItemClick(placeInfoItem);
        return Unit.INSTANCE;
    }
}

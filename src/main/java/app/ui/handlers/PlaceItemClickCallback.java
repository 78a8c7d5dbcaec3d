/*
 * A function reference that forwards a clicked place item to the receiver's onItemClick. The
 * receiver given to the constructor must be a PlaceSearchDialogFragment, or invoke fails with
 * ClassCastException.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceItemClickCallback extends FunctionReference implements Function1 {
    public PlaceItemClickCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlaceInfo.PlaceInfoItem item = (PlaceInfo.PlaceInfoItem) obj;
        // A null item throws before the fragment is called.
        Intrinsics.checkNotNullParameter(item, "p0");
        ((PlaceSearchDialogFragment) this.receiver).onItemClick(item);
        return Unit.INSTANCE;
    }
}

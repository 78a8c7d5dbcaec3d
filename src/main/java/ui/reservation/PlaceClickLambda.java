/*
 * A zero-argument click action that passes its captured place item to the owning PlaceAdapter's
 * callback and returns Unit. The callback is read from the adapter when the click happens and cast
 * back to Function1.
 */
package ui.reservation;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;

public final class PlaceClickLambda extends Lambda implements Function0 {
    public final PlaceAdapter owner;
    public final PlaceInfo.PlaceInfoItem item;

    public PlaceClickLambda(PlaceAdapter placeAdapter, PlaceInfo.PlaceInfoItem placeInfoItem) {
        super(0);
        this.owner = placeAdapter;
        this.item = placeInfoItem;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.owner.callback).invoke(this.item);
        return Unit.INSTANCE;
    }
}

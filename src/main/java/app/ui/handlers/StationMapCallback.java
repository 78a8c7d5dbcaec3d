/*
 * Two observer callbacks for the station map screen, picked by branch. Case 0 opens an emitted URL
 * through the parent activity; any other value turns an emitted pair of permission names and a
 * marker index into a system permission request.
 */
package app.ui.handlers;

import androidx.activity.result.ActivityResultLauncher;

import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StationMapCallback extends Lambda implements Function1 {
    public final int branch;
    public final StationMapFragment fragment;

    public StationMapCallback(StationMapFragment stationMapFragment, int i) {
        super(1);
        this.branch = i;
        this.fragment = stationMapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                String it = (String) obj;
                MainActivity parentActivity = this.fragment.getParentActivity();
                // A null URL throws here and never reaches navigateToUrl.
                Intrinsics.checkNotNull(it);
                parentActivity.navigateToUrl(it);
                return Unit.INSTANCE;
            default:
                Pair it2 = (Pair) obj;
                List permissions = (List) it2.getFirst();
                // markerIndex is set before the launcher runs, so the pair (list, 3) stores 3; the
                // second element must be a Number or the cast fails.
                this.fragment.markerIndex = Integer.valueOf(((Number) it2.getSecond()).intValue());
                ActivityResultLauncher<String[]> activityResultLauncher = this.fragment.locationPermissionLauncher;
                // The list is copied into a String array because the launcher takes String[], and
                // an empty list launches with an empty array.
                Object[] array = permissions.toArray(new String[0]);
                String[] strArr = (String[]) array;
                activityResultLauncher.launch(strArr);
                return Unit.INSTANCE;
        }
    }
}

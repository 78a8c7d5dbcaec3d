/*
 * One-argument function-reference callbacks whose branch is chosen by kind, with the target held
 * in receiver. Kind 0 handles a link tap on a lecture page: it looks up that page's URL by index,
 * logs a label built from the lecture's analytics name, the 1-based current pager position and a
 * suffix, then opens the URL through MainActivity. Kind 1 turns a tapped nearby car into
 * StationMapArgs and navigates to the station map; any other kind cancels a coroutine continuation
 * with the given throwable.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.model.data.NearbyCarItem;
import com.ixvano.android.dcarshare.model.data.StationMapArgs;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.LectureDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;

import java.util.Arrays;
import java.util.Locale;

import app.databinding.TabBinding;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener extends FunctionReference implements Function1 {

    /**
     * Branch selector fixed at construction. Each branch casts receiver to a different class, so
     * the receiver must match the kind.
     */
    public final int kind;

    public ImageClickListener(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is a page index, and an index outside the lecture's page list fails
                // in get.
                int intValue = ((Number) obj).intValue();
                LectureDialogFragment lectureDialogFragment = (LectureDialogFragment) this.receiver;
                String url = ((RemoteAppConfig.LectureModal.PageInfo) lectureDialogFragment.getArgs().lecture.getPages().get(intValue)).getUrl();
                // A page without a URL does nothing: no click is logged and no navigation happens.
                if (url != null) {
                    Locale locale = Locale.JAPAN;
                    String analytics = lectureDialogFragment.getArgs().lecture.getAnalytics();
                    TabBinding tabBinding = lectureDialogFragment.binding;
                    if (tabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label uses the pager's current item plus one, not the tapped index; for
                    // example, current item 1 puts 2 in the middle of the label.
                    int currentItem = tabBinding.viewPager.getCurrentItem() + 1;
                    String analyticsSuffix = lectureDialogFragment.getArgs().lecture.getAnalyticsSuffix();
                    String format = String.format(locale, "%s-%d-リンク%s", Arrays.copyOf(new Object[]{analytics, Integer.valueOf(currentItem), analyticsSuffix}, 3));
                    AnalyticsLogger.logClickLink(lectureDialogFragment.getAnalyticsTracker(), format);
                    FragmentActivity activity = lectureDialogFragment.getActivity();
                    // Opening the URL needs MainActivity. With any other host, or when getActivity
                    // returns null, the click is logged but nothing opens.
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.navigateToUrl(url);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                NearbyCarItem nearbyCarItem = (NearbyCarItem) obj;
                Intrinsics.checkNotNullParameter(nearbyCarItem, "p0");
                NearbyCarListFragment nearbyCarListFragment = (NearbyCarListFragment) this.receiver;
                AnalyticsLogger.logClickSearch(nearbyCarListFragment.getAnalytics(), "地図-近くのクルマ");
                Lazy argsLazy;
                // The station position comes from the tapped car and the origin from the
                // fragment's NearbyCarListArgs; minute and distance are copied from the item.
                StationMapArgs stationMapArgs = new StationMapArgs(nearbyCarItem.getBusinessPersonCode(), nearbyCarItem.getStationNumber(), nearbyCarItem.getStationName(), nearbyCarItem.getLogoImageUrl(), nearbyCarItem.getLatLng().latitude, nearbyCarItem.getLatLng().longitude, ((NearbyCarListArgs) (argsLazy = nearbyCarListFragment.navArgsLazy).getValue()).latLng.latitude, ((NearbyCarListArgs) argsLazy.getValue()).latLng.longitude, nearbyCarItem.getMinute(), nearbyCarItem.getDistance());
                FragmentNavigator.navigate(nearbyCarListFragment, new ActionNearbyCarListToStationMap(stationMapArgs));
                return Unit.INSTANCE;
            // For any kind other than 0 or 1, receiver must be a CancellableContinuation; it is
            // cancelled with the argument as cause, and the result is Unit.
            default:
                ((kotlinx.coroutines.CancellableContinuation) this.receiver).cancel((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}

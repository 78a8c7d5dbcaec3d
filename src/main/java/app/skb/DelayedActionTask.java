/*
 * A TimerTask whose run() does one of four jobs chosen by kind, and each job casts target to the
 * type it needs. Kind 0 checks a key session: while the session is active it launches a refresh,
 * and otherwise it cancels itself and launches a clear. Kind 1 steps a map fling by moving the
 * camera toward the Scroller's current position. Kind 2 and any other value post a one-shot event
 * on a view model and then drop a stored field.
 */
package app.skb;

import android.widget.Scroller;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.bratetor.android.zms.maps.CameraUpdate;
import com.bratetor.android.zms.maps.CameraUpdateFactory;
import com.bratetor.android.zms.maps.ZDCMap;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.ReservationViewModel;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

public final class DelayedActionTask extends TimerTask {
    /**
     * Selects the branch in run(): 0, 1, 2, or any other value for the last branch. The target
     * must match that branch's type, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DelayedActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SkbKeySessionManager Service = (SkbKeySessionManager) this.target;

                // While the session stays active, each timer tick launches a refresh on the
                // manager's own coroutine scope and the task keeps running.
                if (Service.getSettings().isSessionActive()) {
                    StateRefresher refreshTask = new StateRefresher(Service);
                    BuildersKt.launch(Service, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> refreshTask.invoke(cont));
                    return;
                }

                // Cancelling before launching the clear stops further ticks, so later runs do not
                // launch another clear.
                cancel();

                SessionClearer clearTask = new SessionClearer(Service);
                BuildersKt.launch(Service, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> clearTask.invoke(cont));
                return;

            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;

                Scroller mapScroller = homeFragment.mapScroller;
                if (mapScroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
                    throw null;
                }
                // computeScrollOffset advances the fling to the current time, and the getCurrX and
                // getCurrY reads below depend on it running first.
                mapScroller.computeScrollOffset();

                ZDCMap zdcmap = homeFragment.map;
                if (zdcmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }

                Scroller mapScroller2 = homeFragment.mapScroller;
                if (mapScroller2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
                    throw null;
                }
                float currX = mapScroller2.getCurrX();
                float touchStartX = homeFragment.touchStartX;
                // The camera moves by the distance covered since the last tick. With touchStartX
                // 500 and currX 440, scrollX is 60.
                float scrollX = touchStartX - currX;

                Scroller mapScroller3 = homeFragment.mapScroller;
                if (mapScroller3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
                    throw null;
                }
                float currY = mapScroller3.getCurrY();
                float touchStartY = homeFragment.touchStartY;
                float scrollY = touchStartY - currY;

                CameraUpdate cameraUpdate = CameraUpdateFactory.scrollBy(scrollX, scrollY);

                zdcmap.moveCamera(cameraUpdate);

                Scroller mapScroller4 = homeFragment.mapScroller;
                if (mapScroller4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
                    throw null;
                }
                // Storing the current position means the next tick moves only by the new delta,
                // not by the total distance since the fling began.
                homeFragment.touchStartX = mapScroller4.getCurrX();

                Scroller mapScroller5 = homeFragment.mapScroller;
                if (mapScroller5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
                    throw null;
                }
                homeFragment.touchStartY = mapScroller5.getCurrY();

                Scroller mapScroller6 = homeFragment.mapScroller;
                if (mapScroller6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
                    throw null;
                }

                // Once the fling is finished, the task held in stationMapState is cancelled; a
                // null field is skipped.
                if (mapScroller6.isFinished()) {
                    TimerTask stationMapState = homeFragment.stationMapState;
                    if (stationMapState != null) {
                        stationMapState.cancel();
                    }
                }

                return;

            case 2:
                Object[] noArgs = new Object[0];
                Timber.d("", noArgs);

                ReservationViewModel reservationViewModel = (ReservationViewModel) this.target;

                Unit unit2 = Unit.INSTANCE;
                // postValue is used because TimerTask runs on the Timer's own thread rather than
                // the main thread.
                reservationViewModel.unlockState.postValue(unit2);

                // Clearing pollingTask drops the view model's reference to its scheduled task
                // after the event fires.
                reservationViewModel.pollingTask = null;
                return;

            default:

                Object[] noArgs3 = new Object[0];
                Timber.d("", noArgs3);

                QuanoRexViewModel quanoRexViewModel = (QuanoRexViewModel) this.target;

                // As in kind 2, postValue hands the event off the timer thread, and inputValue is
                // then cleared.
                quanoRexViewModel.errorState.postValue(Unit.INSTANCE);

                quanoRexViewModel.inputValue = null;
                return;
        }
    }
}

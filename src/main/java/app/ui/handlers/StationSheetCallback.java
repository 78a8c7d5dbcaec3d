/*
 * A bottom-sheet callback shared by three owners, which caseId selects. Cases 0 and 1 serve the
 * web-view and place-search dialog fragments. Any other case serves a StationBottomSheetLayout.
 * For the dialogs, a drag that starts while their scroll field is above 0 snaps back to expanded,
 * and hiding navigates back. For the station layout, slides and state changes refresh the home
 * fragment, collapse or expand depending on the displaying type, and on hide clear lists, cancel
 * jobs and reset home state.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvano.android.dcarshare.common.ToyotaShareState;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

import app.quanorex.viewmodel.StationViewModel;
import app.navigation.FragmentNavigator;
import bottomsheet.DisplayingType;
import bottomsheet.StationListener;

import kotlin.Pair;
import kotlinx.coroutines.Job;

public final class StationSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int caseId;

    /**
     * Typed Object because its class depends on caseId. Each case casts it, and a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    /**
     * The behaviour the callback pushes state changes back into, for example expanding again after
     * a drag.
     */
    public final BottomSheetBehavior behavior;

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float slideOffset) {
        switch (this.caseId) {
            case 0:
                onSlideOffset(view, slideOffset);
                return;
            case 1:
                handleSlide(view, slideOffset);
                return;
            default:
                // The offset is stored on the layout before the listener is told, so
                // updateNearbyButtons can read the new value.
                StationBottomSheetLayout stationBottomSheetLayout = (StationBottomSheetLayout) this.owner;
                stationBottomSheetLayout.slideOffset = slideOffset;
                StationListener listener = stationBottomSheetLayout.getListener();
                // The listener is cast to HomeFragmentHolder. Any other listener type would throw
                // here.
                if (listener != null) {
                    ((HomeFragmentHolder) listener).homeFragment.updateNearbyButtons();
                }
                return;
        }
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int newState) {
        Object owner = this.owner;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        switch (this.caseId) {
            case 0:
                MultipleWebViewDialogFragment multipleWebViewDialogFragment = (MultipleWebViewDialogFragment) owner;
                // State 1 is STATE_DRAGGING and 3 is STATE_EXPANDED. retryCount holds the scroll
                // position saved by ScrollListener. For example, at 120 a drag re-expands the
                // sheet, and at 0 the drag goes ahead.
                if (newState == 1 && multipleWebViewDialogFragment.retryCount > 0) {
                    bottomSheetBehavior.setState(3);
                    return;
                } else if (newState == 5) {
                    FragmentNavigator.navigateBack(multipleWebViewDialogFragment);
                    return;
                } else {
                    return;
                }
            case 1:
                PlaceSearchDialogFragment placeSearchDialogFragment = (PlaceSearchDialogFragment) owner;
                // Uses the same rule as case 0, reading the place-search fragment's state field.
                if (newState == 1 && placeSearchDialogFragment.state > 0) {
                    bottomSheetBehavior.setState(3);
                    return;
                } else if (newState == 5) {
                    FragmentNavigator.navigateBack(placeSearchDialogFragment);
                    return;
                } else {
                    return;
                }
            default:
                StationBottomSheetLayout stationBottomSheetLayout = (StationBottomSheetLayout) owner;
                // The station layout ignores states not handled below, such as settling.
                if (newState != 1) {
                    if (newState != 3) {
                        if (newState != 4) {
                            if (newState == 5) {
                                // Hiding clears the content and both lists before the home
                                // fragment is reset, so a later show starts empty.
                                stationBottomSheetLayout.hideContent();
                                stationBottomSheetLayout.clearStationList();
                                stationBottomSheetLayout.clearDetailList();
                                StationListener listener = stationBottomSheetLayout.getListener();
                                if (listener != null) {
                                    HomeFragment homeFragment = ((HomeFragmentHolder) listener).homeFragment;
                                    StationViewModel homeViewModel = homeFragment.getHomeViewModel();
                                    Job job = homeViewModel.getAddressJob();
                                    // Any address, station or route job still running is
                                    // cancelled. A job that was never started is null and skipped.
                                    if (job != null) {
                                        job.cancel(null);
                                    }
                                    StationViewModel homeViewModel2 = homeFragment.getHomeViewModel();
                                    Job job2 = homeViewModel2.getStationJob();
                                    if (job2 != null) {
                                        job2.cancel(null);
                                    }
                                    Job job3 = homeViewModel2.getRouteJob();
                                    if (job3 != null) {
                                        job3.cancel(null);
                                    }
                                    Pair pair = (Pair) homeFragment.getStationListViewModel().shareState.getValue();
                                    // Without a stored share state, None with no car info is used.
                                    // For example, an empty shareState gives Pair(None, null).
                                    if (pair == null) {
                                        ToyotaShareState.None none = ToyotaShareState.None.INSTANCE;
                                        pair = new Pair(none, null);
                                    }
                                    // The third parameter is left out and keeps its default value.
                                    homeFragment.updateToyotaShareState((ToyotaShareState) pair.getFirst(), (ToyotaShareCarInfo) pair.getSecond());
                                    homeFragment.updateCarInfo((QuanorexCarInfo) homeFragment.getTopViewModel().carInfo.getValue());
                                    // Clearing the selection last leaves the home screen with
                                    // nothing selected once the sheet is gone.
                                    homeFragment.updateSelection(null);
                                    return;
                                }
                                return;
                            }
                            return;
                        } else {
                            // 4 is STATE_COLLAPSED. The nearby buttons are refreshed against the
                            // collapsed sheet.
                            StationListener listener = stationBottomSheetLayout.getListener();
                            if (listener != null) {
                                ((HomeFragmentHolder) listener).homeFragment.updateNearbyButtons();
                            }
                            return;
                        }
                    } else if (stationBottomSheetLayout.getDisplayingType() == DisplayingType.STATION_SELECT) {
                        bottomSheetBehavior.setState(4);
                        return;
                    } else {
                        return;
                    }
                } else if (stationBottomSheetLayout.pendingState <= 0 || stationBottomSheetLayout.getDisplayingType() == DisplayingType.STATION_SELECT) {
                    return;
                } else {
                    bottomSheetBehavior.setState(3);
                    return;
                }
        }
    }

    private final void onSlideOffset(View view, float slideOffset) {
    }

    private final void handleSlide(View view, float slideOffset) {
    }

    /**
     * The behaviour must be the one this callback is registered on, or the setState calls would
     * move a different sheet.
     */
    public StationSheetCallback(Object owner, BottomSheetBehavior bottomSheetBehavior, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.behavior = bottomSheetBehavior;
    }
}

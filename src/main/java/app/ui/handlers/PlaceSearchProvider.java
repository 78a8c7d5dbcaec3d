/*
 * A no-argument callback for PlaceSearchDialogFragment chosen by kind. Kind 0 goes back. Kind 1
 * logs a search click, starts a current-location job on the station view model, and goes back.
 * Kind 2 logs a click and asks for confirmation before clearing the history. Kinds 3 and 4 both
 * return the hosting activity, and any other kind returns the fragment.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;

import androidx.appcompat.app.AlertDialog;

import app.navigation.FragmentNavigator;
import app.quanorex.viewmodel.LocationPublisher;
import app.quanorex.viewmodel.StationViewModel;
import app.skb.AnalyticsLogger;
import app.navigation.DialogActionListener;
import app.banner.DismissListener;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaceSearchProvider extends Lambda implements Function0 {
    public final int kind;
    public final PlaceSearchDialogFragment fragment;

    public PlaceSearchProvider(PlaceSearchDialogFragment placeSearchDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = placeSearchDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentNavigator.navigateBack(fragment);
                return Unit.INSTANCE;
            case 1: {
                PlaceSearchDialogFragment placeSearchDialogFragment = fragment;
                AnalyticsLogger.logClickSearch(placeSearchDialogFragment.getViewModel(), "\u73fe\u4f4f\u6240");
                StationViewModel stationViewModel = (StationViewModel) ((Lazy) placeSearchDialogFragment.mapViewModel).getValue();
                stationViewModel.getClass();
                LocationPublisher locationPublisher = new LocationPublisher(stationViewModel);
                // The location job runs in the station view model's scope, not the fragment's, and
                // launch returns at once, so navigateBack runs without waiting for the location.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> locationPublisher.invoke((Continuation) continuation));
                FragmentNavigator.navigateBack(placeSearchDialogFragment);
                return Unit.INSTANCE;
            }
            case 2: {
                // Ask for confirmation before deleting the search history
                PlaceSearchDialogFragment placeSearchDialogFragment = fragment;
                AnalyticsLogger.logClickOther(placeSearchDialogFragment.getViewModel(), "\u5c65\u6b74\u524a\u9664");
                // The dialog is built on the fragment's context; requireContext throws if the
                // fragment is not attached.
                AlertDialog.Builder builder = new AlertDialog.Builder(placeSearchDialogFragment.requireContext());
                String message = placeSearchDialogFragment.getString(2131886418);
                builder.setMessage(message);
                String positiveText = placeSearchDialogFragment.getString(2131886514);
                // The positive button's DialogActionListener receives code 2 and this fragment.
                // The negative button gets a DismissListener with code 1.
                DialogActionListener dialogActionListener = new DialogActionListener(2, placeSearchDialogFragment);
                builder.setPositiveButton(positiveText, dialogActionListener);
                String negativeText = placeSearchDialogFragment.getString(2131886146);
                DismissListener dismissListener = new DismissListener(1);
                builder.setNegativeButton(negativeText, dismissListener);
                // Because the dialog is not cancelable, Back or a tap outside does not close it,
                // so the user must choose one of the two buttons.
                builder.setCancelable(false);
                builder.create().show();
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3 and 4 are identical: both return the attached activity, or
                // requireActivity throws.
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 4: {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            default:
                // Any kind above 4 returns the fragment itself.
                return fragment;
        }
    }
}

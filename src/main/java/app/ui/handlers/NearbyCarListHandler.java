/*
 * Holds one-argument callbacks for the nearby-car list screen, and each case index consumes a
 * different value type passed to it. Case 0 takes a loading flag and shows or hides the
 * cancellable loading overlay, and case 1 forwards an error to the toast error model. Cases 2 to 5
 * update the list or trigger reloads, case 6 writes the two search-period labels into the button
 * row and reloads, and the default case navigates to the date-time picker dialog. View access in
 * cases 0 and 6 goes through the fragment's nullable binding, so a call after the view is gone
 * skips those view updates.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import app.quanorex.viewmodel.ToastErrorViewModel;
import app.databinding.ButtonTextBinding;
import app.databinding.ShareFormBinding;
import app.databinding.TwoButtonBinding;
import app.navigation.FragmentNavigator;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs;
import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;
import com.ixvano.android.dcarshare.ui.widget.LoadingWithCancel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.Logger;

public final class NearbyCarListHandler extends Lambda implements Function1 {

    public final int caseIndex;

    public final NearbyCarListFragment fragment;

    public NearbyCarListHandler(NearbyCarListFragment nearbyCarListFragment, int i) {
        super(1);
        caseIndex = i;
        fragment = nearbyCarListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                // The cast is unchecked; the checkNotNull calls below throw if a null flag
                // arrives.
                Boolean isLoading = (Boolean) obj;
                NearbyCarListFragment listFragment = fragment;
                listFragment.syncViewState();
                ShareFormBinding binding = listFragment.binding;
                View loadingView;
                // Visibility 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE, the View constants used
                // throughout this case.
                if (binding != null) {
                    loadingView = binding.loadingView;
                } else {
                    loadingView = null;
                }
                if (loadingView != null) {
                    Intrinsics.checkNotNull(isLoading);
                    loadingView.setVisibility(isLoading.booleanValue() ? 0 : 8);
                }
                Intrinsics.checkNotNull(isLoading);
                if (isLoading) {
                    ShareFormBinding binding1 = listFragment.binding;
                    if (binding1 != null) {
                        LoadingWithCancel loading = binding1.loadingView;
                        if (loading != null) {
                            Object[] args = new Object[0];
                            Logger.log(args);
                            ButtonTextBinding loadingBinding = loading.getBinding();
                            View root = loadingBinding.getRoot();
                            Runnable delayedAction = loading.delayedAction;
                            // The pending delayed action is removed before a new one is posted, so
                            // repeated true values restart the five-second wait instead of queuing
                            // several callbacks.
                            root.removeCallbacks(delayedAction);
                            loadingBinding.label.setText(loading.getCurrentText());
                            View cancelButton = loadingBinding.actionButton;
                            Intrinsics.checkNotNullExpressionValue(cancelButton, "cancelButton");
                            // The cancel button is hidden again at each start of loading.
                            cancelButton.setVisibility(8);
                            View root1 = loadingBinding.getRoot();
                            // run the delayed action after five seconds of loading
                            root1.postDelayed(delayedAction, 5000L);
                            // The overlay root is shown only after the delayed action is posted
                            // and the label text is set.
                            root1.setVisibility(0);
                        }
                    }
                } else {
                    ShareFormBinding binding1 = listFragment.binding;
                    if (binding1 != null) {
                        LoadingWithCancel loading = binding1.loadingView;
                        if (loading != null) {
                            Object[] args = new Object[0];
                            Logger.log(args);
                            ButtonTextBinding loadingBinding = loading.getBinding();
                            // Removing the callback here means a loading period shorter than five
                            // seconds never runs the delayed action.
                            loadingBinding.getRoot().removeCallbacks(loading.delayedAction);
                            // The overlay root is made INVISIBLE, while the overlay view itself
                            // was already set GONE above.
                            loadingBinding.getRoot().setVisibility(4);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorType error = (ErrorType) obj;
                // A null error is ignored; only non-null values reach postError, and reading
                // mapLazy through Lazy initialises the ToastErrorViewModel on first use.
                if (error != null) {
                    ((ToastErrorViewModel) ((Lazy) fragment.mapLazy).getValue()).postError(error);
                }
                return Unit.INSTANCE;
            }
            case 2:
                fragment.showNoCarMessage(false);
                return Unit.INSTANCE;
            case 3: {
                List list = (List) obj;
                // A null list throws here rather than clearing the displayed cars.
                Intrinsics.checkNotNull(list);
                fragment.updateCarList(list);
                return Unit.INSTANCE;
            }
            case 4:
                // Cases 4 and 5 behave the same: each Unit event reloads with true, whereas case 6
                // reloads with false.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                fragment.reloadCars(true);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                fragment.reloadCars(true);
                return Unit.INSTANCE;
            case 6: {
                Pair pair = (Pair) obj;
                // The pair's first string is written to secondButton and its second to
                // firstButton; either text update is skipped when the binding or button row is
                // null, but the reload at the end still runs.
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                String first = (String) pair.getFirst();
                String second = (String) pair.getSecond();
                NearbyCarListFragment listFragment = fragment;
                ShareFormBinding binding = listFragment.binding;
                TextView firstButton = null;
                TwoButtonBinding buttonRow;
                TextView secondButton;
                if (binding != null && (buttonRow = binding.buttonRow) != null) {
                    secondButton = buttonRow.secondButton;
                } else {
                    secondButton = null;
                }
                if (secondButton != null) {
                    secondButton.setText(first);
                }
                ShareFormBinding binding1 = listFragment.binding;
                if (binding1 != null) {
                    TwoButtonBinding buttonRow1 = binding1.buttonRow;
                    if (buttonRow1 != null) {
                        firstButton = buttonRow1.firstButton;
                    }
                }
                if (firstButton != null) {
                    firstButton.setText(second);
                }
                listFragment.reloadCars(false);
                return Unit.INSTANCE;
            }
            default: {
                DateTimePickerWithSwitchArgs args = (DateTimePickerWithSwitchArgs) obj;
                Intrinsics.checkNotNull(args);
                // Wraps the args in the navigation action so the picker dialog receives them as
                // its arguments.
                ActionNearbyCarListFragmentToDateTimePickerWithSwitchDialogFragment action = new ActionNearbyCarListFragmentToDateTimePickerWithSwitchDialogFragment(args);
                FragmentNavigator.navigate(fragment, action);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * A text watcher on a place search field that switches between the history list and live search as
 * the user types. Only onTextChanged does any work. When the text differs from the query stored on
 * the fragment, an empty field restores the history list and labels. Any other text hides the
 * address row, cancels the running search and starts a new one in the search view model's scope.
 * The stored query is updated on every call, so a repeated event with the same text does nothing.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;

import app.quanorex.viewmodel.CarDetailViewModel;
import app.databinding.AbstractSearchBinding;
import app.quanorex.viewmodel.PoiSearchCoroutineKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import ui.reservation.PlaceAdapter;

import java.util.Collection;
import java.util.List;

public final class PlaceSearchTextWatcher implements TextWatcher {
    public final PlaceSearchDialogFragment fragment;

    public PlaceSearchTextWatcher(PlaceSearchDialogFragment placeSearchDialogFragment) {
        this.fragment = placeSearchDialogFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        CarDetailViewModel searchViewModel;
        PlaceSearchDialogFragment placeSearchDialogFragment = fragment;
        // Comparing with the last text seen skips events where the text did not actually change,
        // such as setting the same value again.
        if (!Intrinsics.areEqual(placeSearchDialogFragment.query, String.valueOf(charSequence))) {
            // An empty field shows the history, any input starts a new search
            int end = charSequence.length();
            // The length is 0 only when the whole text was removed.
            if (end == 0) {
                AbstractSearchBinding abstractSearchBinding = placeSearchDialogFragment.binding;
                // binding is null when no view is present. Both branches then do nothing, but the
                // query is still recorded below.
                if (abstractSearchBinding != null) {
                    Pair pair = (Pair) placeSearchDialogFragment.getSearchViewModel().cacheRepository.pairLiveData.getValue();
                    // The address row comes back only if the cache holds a pair whose first value
                    // is true. A null pair leaves the row as it is.
                    if (pair != null && ((Boolean) pair.getFirst()).booleanValue()) {
                        placeSearchDialogFragment.setAddressVisibility(true);
                    }
                    abstractSearchBinding.countLabel.setText(placeSearchDialogFragment.getString(2131886417));
                    List<PlaceInfo.PlaceInfoItem> placeInfoList = placeSearchDialogFragment.getSearchViewModel().navigator.getPlaceInfo().getPlaceInfoList();
                    PlaceAdapter createAdapter = placeSearchDialogFragment.createAdapter(placeInfoList);
                    abstractSearchBinding.resultList.setAdapter(createAdapter);
                    // The history section is shown only when the stored history list has items.
                    placeSearchDialogFragment.setHistoryVisibility(!((Collection) placeInfoList).isEmpty());
                }
            } else if (end >= 1) {
                String valueOf = String.valueOf(charSequence);
                AbstractSearchBinding abstractSearchBinding = placeSearchDialogFragment.binding;
                if (abstractSearchBinding != null) {
                    placeSearchDialogFragment.setAddressVisibility(false);
                    placeSearchDialogFragment.setHistoryVisibility(true);
                    abstractSearchBinding.countLabel.setText(placeSearchDialogFragment.getString(2131886419));
                    abstractSearchBinding.submitButton.setVisibility(4);
                    Job disposable = placeSearchDialogFragment.getSearchViewModel().loadJob;
                    // The previous search job is cancelled before a new one is launched, so
                    // loadJob always refers to the newest search.
                    if (disposable != null) {
                        disposable.cancel(null);
                    }
                    searchViewModel = placeSearchDialogFragment.getSearchViewModel();
                    searchViewModel.getClass();
                    CarDetailViewModel poiSearchViewModel = searchViewModel;
                    // The new job is stored in loadJob so the next text change can cancel it.
                    searchViewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PoiSearchCoroutineKt.poiSearchCoroutine(scope, poiSearchViewModel, valueOf, continuation));
                }
            }
        }
        // The query is recorded even when no branch ran, so the next event compares against this
        // text.
        placeSearchDialogFragment.query = String.valueOf(charSequence);
    }
}

/*
 * Handles clicks in the detail-search dialog, choosing among five actions by kind. Every action
 * works on the fragment's working copy, tmpDetailSearch. Kind 0 chooses the quanorex category.
 * Kind 1 chooses the rentacar category and resets each quanorex item check from the saved layout,
 * or from the bundled default when that cannot be read. Kind 2 clears the capacity checks, and
 * kinds 3 and 4 check or uncheck all business operators. The two category clicks log
 * search_click_category with the category title and end with updateSearchButton, so the button
 * reflects the new selection.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.reservation.CapacityAdapter;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;
import com.ixvano.android.dcarshare.ui.fragment.DetailSearchDialogFragment;

import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import app.skb.DetailSearchViewModel;

import app.databinding.DetailSearchBinding;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DetailSearchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick their own branch; any other value takes the default branch, which
     * unchecks all business operators.
     */
    public final int kind;
    public final DetailSearchDialogFragment fragment;

    public DetailSearchClickListener(DetailSearchDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    DetailSearchDialogFragment fragment = this.fragment;
                    // Throws at once if the listener was built with a null fragment.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");

                    // getViewModel supplies the AnalyticsLogger that receives the category event.
                    AnalyticsLogger analytics = fragment.getViewModel();
                    DetailSearchLayout quanoRex = fragment.tmpDetailSearch;
                    // tmpDetailSearch must already be set on the fragment; a null value throws
                    // UninitializedPropertyAccessException.
                    if (quanoRex == null) Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");

                    String title = quanoRex.getQuanorex().getTitle();

                    analytics.getClass();

                    Intrinsics.checkNotNullParameter(title, "label");

                    // The category title becomes the label in the bundle logged under the
                    // search_click_category event name.
                    Bundle bundle = AnalyticsLogger.labelBundle(null, title);
                    analytics.logEvent(bundle, "search_click_category");

                    // The flag is set before updateSearchButton so the button is refreshed against
                    // the new category.
                    fragment.setQuanoRexChecked(true);
                    fragment.updateSearchButton();
                    return;
                }
            case 1:
                {
                    DetailSearchDialogFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");

                    AnalyticsLogger analytics = fragment.getViewModel();

                    DetailSearchLayout layout = fragment.tmpDetailSearch;
                    if (layout == null) Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");

                    String title = layout.getRentacar().getTitle();

                    analytics.getClass();

                    Intrinsics.checkNotNullParameter(title, "label");

                    Bundle bundle = AnalyticsLogger.labelBundle(null, title);
                    analytics.logEvent(bundle, "search_click_category");

                    // Clears the quanorex category flag; the quanorex item checks inside
                    // tmpDetailSearch are then restored below.
                    fragment.setQuanoRexChecked(false);

                    // Restore the car-share selections from the saved layout, or from the bundled default
                    DetailSearchViewModel viewModel = (DetailSearchViewModel)((Lazy)fragment.lazyValue).getValue();
                    Moshi moshi = viewModel.moshi;

                    // The saved layout JSON is read through the AppPreferences detailSearchLayout
                    // delegate, the property at index 10. Any exception while reading or parsing,
                    // including a null result rejected by checkNotNull, falls back to the bundled
                    // default.
                    try {
                        JsonAdapter adapter = moshi.adapter(DetailSearchLayout.class);

                        AppPreferences appPreferences = viewModel.appPreferences;

                        KProperty[] properties = AppPreferences.propertyDelegates;
                        Object result = adapter.fromJson(
                                (String)appPreferences.detailSearchLayout.getValue(appPreferences, properties[10])
                        );

                        Intrinsics.checkNotNull(result);
                        layout = (DetailSearchLayout)result;

                    } catch (Exception exception) {
                        JsonAdapter adapter = moshi.adapter(DetailSearchLayout.class);

                        // readRawDefaultLayout reads the default layout text through the view
                        // model's context; if that JSON cannot be parsed, the IOException is
                        // rethrown unchecked.
                        String rawDefault = DetailSearchViewModel.readRawDefaultLayout(viewModel.context);
                        try {
                        Object result = adapter.fromJson(rawDefault);

                        Intrinsics.checkNotNull(result);
                        layout = (DetailSearchLayout)result;
                        } catch (IOException ioException) {
                            // (The bundled default is always JSON; Kotlin declared no checked exception.)
                            throw new UncheckedIOException(ioException);
                        }
                    }

                    DetailSearchLayout currentQuanorex = fragment.tmpDetailSearch;
                    if (currentQuanorex == null) Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");

                    // The loaded layout is only a source of check flags; tmpDetailSearch keeps its
                    // own items and only their check values change.
                    DetailSearchLayout.QuanoRexSearchInfo quanoRexSearchInfo = currentQuanorex.getQuanorex();

                    // Easy-search and business-operator items are matched by no, and capacity
                    // items by num; an item with no match is unchecked. Example: current items no
                    // 1 and no 2 against a saved layout holding only no 1 checked leave item 1
                    // checked and item 2 unchecked.
                    for (DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem item : quanoRexSearchInfo.getEasySearch().getItems()) {
                        DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem matchingItem = null;

                        // A linear search, so the cost grows with the product of the two list
                        // sizes; if the saved layout repeats a no, the first entry wins.
                        for (DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem target : layout.getQuanorex().getEasySearch().getItems()) {
                            if (target.getNo() == item.getNo()) {
                                matchingItem = target;
                                break;
                            }
                        }

                        if (matchingItem == null) {
                            item.setCheck(false);
                        } else {
                            item.setCheck(matchingItem.getCheck());
                        }
                    }

                    for (DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem item : quanoRexSearchInfo.getCapacity().getItems()) {

                        DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem matchingItem = null;
                        for (DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem target : layout.getQuanorex().getCapacity().getItems()) {
                            if (target.getNum() == item.getNum()) {
                                matchingItem = target;
                                break;
                            }
                        }

                        if (matchingItem == null) item.setCheck(false);
                        else item.setCheck(matchingItem.getCheck());
                    }

                    for (DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem item : quanoRexSearchInfo.getBusinessOperator().getItems()) {

                        DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem matchingItem = null;
                        for (DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem target : layout.getQuanorex().getBusinessOperator().getItems()) {
                            if (target.getNo() == item.getNo()) {
                                matchingItem = target;
                                break;
                            }
                        }

                        if (matchingItem == null) item.setCheck(false);
                        else item.setCheck(matchingItem.getCheck());
                    }

                    // When binding is null, the restored flags stay in the data, no list is
                    // redrawn and updateSearchButton still runs.
                    DetailSearchBinding binding = fragment.binding;
                    if (binding != null) {
                        // Each list adapter is refreshed wholesale, since the restore may have
                        // changed any item's check.
                        RecyclerView.Adapter adapter = binding.recGroup.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        DetailSearchLayout tmpDetailSearch = fragment.tmpDetailSearch;
                        if (tmpDetailSearch == null) Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");

                        // The capacity section's open flag drives secondCheckBox; the restore
                        // above never touches this flag, so it keeps its current value.
                        boolean isOpen = tmpDetailSearch.getQuanorex().getCapacity().getOpen();
                        binding.secondCheckBox.setChecked(isOpen);

                        CapacityAdapter capacityAdapter = (CapacityAdapter)binding.recCompany.getAdapter();
                        // The capacity list shows one selection through selectedIndex, set to the
                        // first checked item. For example, checks false, true, true give 1, and no
                        // checks give -1.
                        if (capacityAdapter != null) {
                            // Index of the first checked capacity, or -1 if none
                            int index = -1;
                            Iterator iterator = capacityAdapter.capacityInfo.getItems().iterator();

                            for (int checkIndex = 0; iterator.hasNext(); ++checkIndex) {
                                DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem element = (DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem)iterator.next();
                                if (element.getCheck()) {
                                    index = checkIndex;
                                    break;
                                }
                            }

                            capacityAdapter.selectedIndex = index;
                            capacityAdapter.notifyDataSetChanged();
                        }

                        // recCity is refreshed last; a missing adapter is skipped like the others.
                        adapter = binding.recCity.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Runs whether or not a view was refreshed, so the button matches the restored
                    // data.
                    fragment.updateSearchButton();
                    return;
                }
            case 2:
                {
                    DetailSearchDialogFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");

                    DetailSearchLayout layout = fragment.tmpDetailSearch;
                    if (layout == null) Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");

                    // Clears every capacity check in the working copy; unlike the category clicks,
                    // this kind logs nothing and does not call updateSearchButton.
                    for (DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem obj : layout.getQuanorex().getCapacity().getItems()) {
                        obj.setCheck(false);
                    }

                    // A missing binding, list or adapter leaves the adapter null, so the view
                    // refresh is skipped.
                    RecyclerView.Adapter adapter = null;
                    DetailSearchBinding binding = fragment.binding;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recCompany;
                        if (recyclerView != null) adapter = recyclerView.getAdapter();
                    }

                    CapacityAdapter capacityAdapter = (CapacityAdapter)adapter;
                    if (capacityAdapter != null) {
                        // -1 tells the adapter that no capacity is selected, matching the cleared
                        // checks.
                        capacityAdapter.selectedIndex = -1;
                        capacityAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 3:
                {
                    DetailSearchDialogFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");

                    // Logs the operator click with true, then checks every business operator
                    // through the fragment.
                    fragment.getViewModel().clickSearchBusinessOperator("すべて選択", true);
                    fragment.setAllBusinessOperators(true);
                    return;
                }
            default:
                {
                    DetailSearchDialogFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");

                    // Mirror of kind 3: it logs the click with false and unchecks every business
                    // operator.
                    fragment.getViewModel().clickSearchBusinessOperator("すべて解除", false);
                    fragment.setAllBusinessOperators(false);
                    return;
                }
        }
    }
}

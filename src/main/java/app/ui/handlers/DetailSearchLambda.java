/*
 * Zero-argument callbacks for the detail search dialog, with one class covering several actions
 * chosen by kind. Kind 0 applies the search: it logs a detail_search event built from the dialog's
 * working layout tmpDetailSearch, stores that layout in the shared DetailSearchViewModel, marks it
 * refreshing, signals selectedDateLiveData and closes the dialog. Kind 1 only closes, kind 2
 * reloads the layout, logs and closes, kind 3 resolves the view model from Koin, and any other
 * kind returns the fragment's arguments Bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;
import com.ixvano.android.dcarshare.ui.fragment.DetailSearchDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import app.skb.DetailSearchViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class DetailSearchLambda extends Lambda implements Function0 {

    /**
     * Selects the branch of invoke and is fixed at construction; kinds 0 to 3 have their own
     * branches and every other value reaches the default.
     */
    public final int kind;
    public final DetailSearchDialogFragment fragment;

    public DetailSearchLambda(DetailSearchDialogFragment detailSearchDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = detailSearchDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DetailSearchDialogFragment detailSearchDialogFragment = this.fragment;
                detailSearchDialogFragment.getClass();
                Bundle bundle = new Bundle();
                DetailSearchLayout detailSearchLayout = detailSearchDialogFragment.tmpDetailSearch;
                // Stays empty unless a checked capacity item is found, so the quanorex event sends
                // an empty capacity_condition when none is checked.
                String capacityCondition = "";
                // Reading tmpDetailSearch before the dialog has set it throws
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (detailSearchLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");
                    throw null;
                }
                // The quanorex check picks which of two event shapes is logged; the field is
                // re-read and null-checked again before each later use.
                if (detailSearchLayout.getQuanorex().getCheck()) {
                    DetailSearchLayout detailSearchLayout2 = detailSearchDialogFragment.tmpDetailSearch;
                    if (detailSearchLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");
                        throw null;
                    }
                    // Easy search: comma-joined tags of the checked items
                    Iterable items = (Iterable) detailSearchLayout2.getQuanorex().getEasySearch().getItems();
                    ArrayList arrayList = new ArrayList();
                    for (Object item : items) {
                        if (((DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem) item).getCheck()) {
                            arrayList.add(item);
                        }
                    }
                    // Example: checked items with tags 3 and 7 give "3,7", and no checked items
                    // give an empty string. The limit -1 means no truncation, so the "..." marker
                    // never appears.
                    String easyCondition = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", EasySearchTagMapper.INSTANCE);
                    DetailSearchLayout detailSearchLayout3 = detailSearchDialogFragment.tmpDetailSearch;
                    if (detailSearchLayout3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");
                        throw null;
                    }
                    // Capacity of the first checked item, then the names of the checked business operators
                    Iterator it = ((Iterable) detailSearchLayout3.getQuanorex().getCapacity().getItems()).iterator();
                    Object checkedCapacity;
                    // Linear search for the first checked capacity item. If several are checked,
                    // only the first counts; checkedCapacity ends null when none is.
                    while (true) {
                        if (!it.hasNext()) {
                            checkedCapacity = null;
                            break;
                        }
                        checkedCapacity = it.next();
                        if (((DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem) checkedCapacity).getCheck()) {
                            break;
                        }
                    }
                    DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem capacitySearchItem = (DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem) checkedCapacity;
                    String num;
                    // Example: a first checked item with num 4 sets capacityCondition to "4".
                    if (capacitySearchItem != null && (num = Integer.valueOf(capacitySearchItem.getNum()).toString()) != null) {
                        capacityCondition = num;
                    }
                    DetailSearchLayout detailSearchLayout4 = detailSearchDialogFragment.tmpDetailSearch;
                    if (detailSearchLayout4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");
                        throw null;
                    }
                    Iterable items2 = (Iterable) detailSearchLayout4.getQuanorex().getBusinessOperator().getItems();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object operator : items2) {
                        if (((DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem) operator).getCheck()) {
                            arrayList2.add(operator);
                        }
                    }
                    // The same join as the easy condition, but over operator names, for example
                    // "A,B" for two checked operators.
                    String businessOperatorCondition = CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", BusinessOperatorNameMapper.INSTANCE);
                    bundle.putString("type_condition", "quanorex");
                    bundle.putString("easy_condition", easyCondition);
                    bundle.putString("capacity_condition", capacityCondition);
                    bundle.putString("business_operator_condition", businessOperatorCondition);
                } else {
                    // rentacar condition
                    bundle.putString("type_condition", "rentacar");
                    // The rentacar event still sends all three condition keys, empty, so both
                    // event shapes carry the same keys.
                    bundle.putString("easy_condition", "");
                    bundle.putString("capacity_condition", "");
                    bundle.putString("business_operator_condition", "");
                }
                // The event is logged before the view model is updated and the dialog closed, so
                // it reflects the layout as it stood at apply time.
                detailSearchDialogFragment.getViewModel().logEvent(bundle, "detail_search");
                DetailSearchViewModel detailSearchViewModel = (DetailSearchViewModel) ((Lazy) detailSearchDialogFragment.lazyValue).getValue();
                DetailSearchLayout detailSearchLayout5 = detailSearchDialogFragment.tmpDetailSearch;
                if (detailSearchLayout5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tmpDetailSearch");
                    throw null;
                }
                detailSearchViewModel.getClass();
                // Stores the layout reference and sets isRefreshing before publishing Unit on
                // selectedDateLiveData, so observers reacting to that signal already see both
                // values.
                detailSearchViewModel.detailSearch = detailSearchLayout5;
                detailSearchViewModel.isRefreshing = true;
                Unit unit = Unit.INSTANCE;
                detailSearchViewModel.selectedDateLiveData.setValue(unit);
                // Closing comes last, after the view model holds the new search.
                FragmentNavigator.navigateBack(detailSearchDialogFragment);
                return unit;
            case 1:
                // Dismisses without applying: tmpDetailSearch is not written to the view model and
                // no event is logged.
                FragmentNavigator.navigateBack(this.fragment);
                return Unit.INSTANCE;
            case 2:
                DetailSearchDialogFragment detailSearchDialogFragment2 = this.fragment;
                // Logs a click with a fixed label, reloads the layout in the view model, clears
                // isRefreshing and signals errorLiveData with Unit, then closes.
                AnalyticsLogger.logClickSearch(detailSearchDialogFragment2.getViewModel(), "条件リセット");
                DetailSearchViewModel detailSearchViewModel2 = (DetailSearchViewModel) ((Lazy) detailSearchDialogFragment2.lazyValue).getValue();
                detailSearchViewModel2.loadDetailSearchLayout();
                detailSearchViewModel2.isRefreshing = false;
                Unit unit2 = Unit.INSTANCE;
                detailSearchViewModel2.errorLiveData.setValue(unit2);
                FragmentNavigator.navigateBack(detailSearchDialogFragment2);
                return unit2;
            case 3:
                // Resolved from the fragment's Koin scope with no qualifier or parameters and
                // returned as Object.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(DetailSearchViewModel.class), null, null);
            default:
                Fragment fragment = this.fragment;
                // Default branch for any other kind: it returns the fragment's arguments Bundle
                // and throws IllegalStateException when the fragment was created without
                // arguments.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}

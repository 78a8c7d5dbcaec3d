/*
 * Holds zero-argument callbacks for the nearby-car list screen, and the case index given at
 * construction chooses which one runs. Cases 0 to 4 respond to user actions: refreshing the list,
 * going back, opening the date-time picker for the start or end of the search period, and opening
 * detailed search. Cases 2 to 4 log an analytics event first. Cases 5 to 9 act as providers,
 * returning the host activity or objects resolved from the fragment's Koin scope, and any other
 * index returns the fragment's argument bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import app.skb.ServiceUrls;
import app.navigation.FragmentNavigator;

import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs;
import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.threeten.bp.LocalDateTime;

import kotlin.jvm.internal.Reflection;
import app.quanorex.viewmodel.NearbyCarViewModel;

public final class NearbyCarListAction extends Lambda implements Function0 {

    public final int caseIndex;

    public final NearbyCarListFragment fragment;

    public NearbyCarListAction(NearbyCarListFragment nearbyCarListFragment, int i) {
        super(0);
        caseIndex = i;
        fragment = nearbyCarListFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                NearbyCarListFragment listFragment = fragment;
                // Both calls pass true here, while NearbyCarListHandler case 2 calls
                // showNoCarMessage with false.
                listFragment.getViewModel().refresh(true);
                listFragment.showNoCarMessage(true);
                return Unit.INSTANCE;
            case 1:
                FragmentNavigator.navigateBack(fragment);
                return Unit.INSTANCE;
            case 2:
                NearbyCarListFragment listFragment2 = fragment;
                AnalyticsLogger.logClickSearch(listFragment2.getAnalytics(), "検索日時_開始-近くのクルマ");
                NearbyCarViewModel viewModel = listFragment2.getViewModel();
                // The picker opens only when a search period is set; with a null pair the tap does
                // nothing and reports no error.
                Pair pairH = viewModel.getSearchCondition().searchPeriod;
                if (pairH != null) {
                    // The third argument is true here and false in case 3, the only difference
                    // between the two branches apart from the analytics label.
                    DateTimePickerWithSwitchArgs dateTimePickerWithSwitchArgsCreate = DateTimePickerWithSwitchArgs.Companion.create((LocalDateTime) pairH.getFirst(), (LocalDateTime) pairH.getSecond(), true);
                    // Publishes the args on the view model instead of navigating directly;
                    // NearbyCarListHandler's default case is what takes a
                    // DateTimePickerWithSwitchArgs and navigates to the picker dialog.
                    viewModel.getShowDateTimePicker().setValue(dateTimePickerWithSwitchArgsCreate);
                }
                return Unit.INSTANCE;
            case 3:
                NearbyCarListFragment listFragment3 = fragment;
                AnalyticsLogger.logClickSearch(listFragment3.getAnalytics(), "検索日時_終了-近くのクルマ");
                NearbyCarViewModel viewModel2 = listFragment3.getViewModel();
                Pair pairH2 = viewModel2.getSearchCondition().searchPeriod;
                if (pairH2 != null) {
                    DateTimePickerWithSwitchArgs dateTimePickerWithSwitchArgsCreate2 = DateTimePickerWithSwitchArgs.Companion.create((LocalDateTime) pairH2.getFirst(), (LocalDateTime) pairH2.getSecond(), false);
                    viewModel2.getShowDateTimePicker().setValue(dateTimePickerWithSwitchArgsCreate2);
                }
                return Unit.INSTANCE;
            case 4:
                NearbyCarListFragment listFragment4 = fragment;
                AnalyticsLogger.logClickSearch(listFragment4.getAnalytics(), "詳細検索-近くのクルマ");
                FragmentNavigator.navigate(listFragment4, new NearbyCarListToDetailSearchAction());
                return Unit.INSTANCE;
            case 5:
                // Cases 5, 6 and 7 run identical code and return the activity; requireActivity
                // throws IllegalStateException if the fragment is not attached.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                return activity;
            case 6:
                FragmentActivity activity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                return activity2;
            case 7:
                FragmentActivity activity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                return activity3;
            case 8:
                // Cases 8 and 9 resolve ServiceUrls and AppPreferences from the fragment's Koin
                // scope with no qualifier and no parameters.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
            case 9:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            default:
                Fragment listFragment5 = fragment;
                Bundle arguments = listFragment5.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Indexes 10 and above end here; a fragment without arguments throws instead of
                // returning null.
                throw new IllegalStateException("Fragment " + listFragment5 + " has null arguments");
        }
    }
}

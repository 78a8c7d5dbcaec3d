/*
 * A no-argument callback for IdmRegistrationFragment with one branch per kind. Kind 0 goes back.
 * Kinds 1 and 2 both log a click and move on. Kind 3 skips registration. Kinds 4, 5 and above
 * return the hosting activity, the argument bundle and the fragment itself. The skip branch
 * navigates back when the screen was opened from home. Otherwise it launches a coroutine in the
 * registration view model that builds the next screen's URL, choosing the screen id by whether a
 * business operator id is set.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.common.ScreenId;
import com.ixvano.android.dcarshare.ui.fragment.IdmRegistrationFragment;

import app.navigation.FragmentNavigator;
import app.quanorex.viewmodel.UrlViewModel;
import app.quanorex.viewmodel.ScreenUrlBuilder;
import app.skb.AnalyticsLogger;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.core.Logger;

public final class IdmRegistrationProvider extends Lambda implements Function0 {
    public final int kind;
    public final IdmRegistrationFragment fragment;

    public IdmRegistrationProvider(IdmRegistrationFragment idmRegistrationFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = idmRegistrationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                fragment.goBack();
                return Unit.INSTANCE;
            case 1: {
                IdmRegistrationFragment idmRegistrationFragment = fragment;
                // Kinds 1 and 2 pass the same fixed label to the analytics logger before
                // navigateNext.
                AnalyticsLogger.logClickOther(idmRegistrationFragment.getAnalytics(), "\u9375\u767b\u9332");
                idmRegistrationFragment.navigateNext();
                return Unit.INSTANCE;
            }
            case 2: {
                IdmRegistrationFragment idmRegistrationFragment = fragment;
                AnalyticsLogger.logClickOther(idmRegistrationFragment.getAnalytics(), "\u9375\u767b\u9332");
                idmRegistrationFragment.navigateNext();
                return Unit.INSTANCE;
            }
            case 3: {
                IdmRegistrationFragment idmRegistrationFragment = fragment;
                // The skip branch logs its own label first, then decides where to go.
                AnalyticsLogger.logClickOther(idmRegistrationFragment.getAnalytics(), "\u9375\u767b\u9332\u30b9\u30ad\u30c3\u30d7");
                // The source screen from the request arguments is compared with the home screen's
                // raw value. When they match, skipping just pops back.
                if (Intrinsics.areEqual(idmRegistrationFragment.getArgs().request.getSourceScreen(), ScreenId.Home.INSTANCE.getRawValue())) {
                    FragmentNavigator.navigateBack(idmRegistrationFragment);
                } else {
                    String operatorId = idmRegistrationFragment.businessOperatorId;
                    // A non-empty businessOperatorId selects offNextScreenId, and a null or empty
                    // one selects nextScreenId. If the chosen id is null, the code only logs with
                    // no arguments and nothing else happens here.
                    if (operatorId != null && operatorId.length() != 0) {
                        String offNextScreenId = idmRegistrationFragment.offNextScreenId;
                        if (offNextScreenId != null) {
                            UrlViewModel registrationViewModel = idmRegistrationFragment.getRegistrationViewModel();
                            String businessOperatorId = idmRegistrationFragment.businessOperatorId;
                            registrationViewModel.getClass();
                            // The URL work runs in the view model's scope, not the fragment's, and
                            // launch returns at once without waiting for it.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenUrlBuilder(registrationViewModel, offNextScreenId, businessOperatorId, null));
                        } else {
                            Object[] logArgs = new Object[0];
                            Logger.log(logArgs);
                        }
                    } else {
                        String nextScreenId = idmRegistrationFragment.nextScreenId;
                        if (nextScreenId != null) {
                            UrlViewModel registrationViewModel = idmRegistrationFragment.getRegistrationViewModel();
                            String businessOperatorId = idmRegistrationFragment.businessOperatorId;
                            registrationViewModel.getClass();
                            // This is the same launch as above but with nextScreenId.
                            // businessOperatorId is still passed, though here it is null or empty.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenUrlBuilder(registrationViewModel, nextScreenId, businessOperatorId, null));
                        } else {
                            Object[] logArgs = new Object[0];
                            Logger.log(logArgs);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 5: {
                Fragment baseFragment = fragment;
                Bundle arguments = baseFragment.getArguments();
                // Missing arguments throw IllegalStateException instead of returning null.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + baseFragment + " has null arguments");
            }
            default:
                // Any kind above 5 returns the fragment itself.
                return fragment;
        }
    }
}

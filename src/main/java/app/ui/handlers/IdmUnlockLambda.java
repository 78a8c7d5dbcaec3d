/*
 * A zero-argument function object bound to an IdmUnlockFragment, whose integer kind picks the
 * result of invoke. Kind 0 goes back through the fragment. Kind 1 handles the next button: it
 * opens registration when the navigation arguments report NEED_REGISTER_OR_UPDATE, and otherwise
 * posts the next page URL or navigates back. Kinds 2, 3 and 4 return the host activity, the
 * argument bundle and the fragment itself. Any other kind builds a new UrlValidator from the
 * fragment's context.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;

import com.ixvano.android.dcarshare.common.IdmRegistrationType;
import com.ixvano.android.dcarshare.common.ScreenId;
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs;
import com.ixvano.android.dcarshare.ui.fragment.IdmUnlockFragment;

import app.skb.AnalyticsLogger;
import app.ui.IdmRegistrationAction;
import app.skb.ResultCode;
import app.skb.UrlValidator;

import diagnostics.LoggerHolder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.Logger;

import app.navigation.FragmentNavigator;

import app.quanorex.viewmodel.NavigationViewModel;

public final class IdmUnlockLambda extends Lambda implements Function0 {
    public final int kind;
    public final IdmUnlockFragment fragment;

    public IdmUnlockLambda(IdmUnlockFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.goBack();
                return Unit.INSTANCE;
            case 1:
                {
                    IdmUnlockFragment fragment = this.fragment;
                    // The click is logged before any branch, so it is recorded even when the
                    // handler only navigates back.
                    AnalyticsLogger.logClickOther(fragment.getAnalytics(), "次へ-開錠方法説明");

                    NavArgsLazy args = fragment.args;
                    // The status comes from the navigation args held in a NavArgsLazy; only
                    // NEED_REGISTER_OR_UPDATE leads to registration.
                    if (((IdmUnlockArgs2)args.getValue()).data.getStatus() != ResultCode.NEED_REGISTER_OR_UPDATE) {
                        String nextScreenId = fragment.nextScreenId;
                        // Without a nextScreenId no URL can be built, so the fragment logs and
                        // navigates back instead.
                        if (nextScreenId != null) {
                            NavigationViewModel viewModel = fragment.getViewModel();

                            String businessOperatorId = fragment.businessOperatorId;
                            viewModel.getClass();

                            // The next page URL is built from nextScreenId and the fragment's
                            // businessOperatorId.
                            String url = viewModel.urlBuilder.getPageUrl(nextScreenId, businessOperatorId);

                            // The built URL is sent through navigationEvent, and observers of that
                            // event handle navigation.
                            viewModel.navigationEvent.postValue(url);
                        } else {
                            Logger logger = LoggerHolder.logger;
                            Object[] objArr = new Object[0];

                            logger.getClass();
                            Logger.log(objArr);

                            FragmentNavigator.navigateBack(fragment);
                            return Unit.INSTANCE;
                        }
                    } else {
                        // Registration or update is needed first
                        String url = ((IdmUnlockArgs2)args.getValue()).data.getUrl();
                        String rawValue = ScreenId.IdmUnlock.INSTANCE.getRawValue();
                        // The registration args carry the default registration type, the URL from
                        // the unlock args and this screen's raw id.
                        IdmRegistrationArgs args2 = new IdmRegistrationArgs(IdmRegistrationType.Default.INSTANCE, url, rawValue);

                        IdmRegistrationAction action = new IdmRegistrationAction(args2);
                        FragmentNavigator.navigate(fragment, action);
                    }

                    // Both URL-posting and registration paths return Unit; only the no-screen path
                    // returns early.
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this kind works only while attached.
                    FragmentActivity activity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                    return activity;
                }
            case 3:
                {
                    Fragment fragment = this.fragment;

                    Bundle arguments = fragment.getArguments();
                    // A fragment without arguments fails with IllegalStateException rather than
                    // yielding null.
                    if (arguments == null) {
                        String message = "Fragment " + fragment + " has null arguments";
                        throw new IllegalStateException(message);
                    }

                    return arguments;
                }
            case 4:
                return this.fragment;
            default:
                {
                    // Each invocation builds a new UrlValidator; requireContext throws if the
                    // fragment has no context.
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                    return new UrlValidator(context);
                }
        }
    }
}

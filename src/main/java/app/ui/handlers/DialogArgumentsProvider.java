/*
 * Supplies one of several values or actions for a web-view dialog fragment as a no-argument Kotlin
 * function, with the choice fixed by kind. Some kinds return data: a localized string, the host
 * activity, an AppConfig looked up through Koin, or the fragment's arguments bundle. Other kinds
 * only cause back handling and return Unit. Nothing is cached, so each invoke reads the fragment's
 * state again.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.FragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import com.ixvano.android.dcarshare.model.data.AppConfig;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;

public final class DialogArgumentsProvider extends Lambda implements Function0 {
    /**
     * Set once in the constructor. Values 0 to 5 choose a case in invoke, and any other value
     * falls through to the arguments-bundle case.
     */
    public final int kind;
    public final MultipleWebViewDialogFragment fragment;

    public DialogArgumentsProvider(MultipleWebViewDialogFragment multipleWebViewDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = multipleWebViewDialogFragment;
    }

    // kind selects which value or action this lambda supplies.
    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                MultipleWebViewDialogFragment multipleWebViewDialogFragment = this.fragment;
                Context context = multipleWebViewDialogFragment.getContext();
                // getContext is null once the fragment is detached. The value then falls back to
                // an empty string, so case 0 always yields a non-null String.
                String str = null;
                if (context != null) {
                    String string = context.getString(2131886388);
                    if (string != null) {
                        str = string;
                    }
                }
                if (str == null) {
                    str = "";
                }
                result = str;
                break;
            case 1:
                // Back handling goes through the companion's helper here, while case 2 goes
                // through the navigator; both return Unit to the caller.
                MultipleWebViewDialogFragment.Companion.handleBack(this.fragment);
                result = Unit.INSTANCE;
                break;
            case 2:
                FragmentNavigator.navigateBack(this.fragment);
                result = Unit.INSTANCE;
                break;
            case 3:
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // instead of returning null.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                result = requireActivity;
                break;
            case 4:
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                result = requireActivity2;
                break;
            case 5:
                // Resolves AppConfig by its Kotlin class from the Koin scope bound to this
                // fragment. The two nulls mean no qualifier and no parameters.
                result = AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                break;
            default:
                Fragment hostFragment = this.fragment;
                // A missing bundle is treated as an error rather than an empty result, so callers
                // of the default kind can rely on a non-null Bundle.
                Bundle arguments = hostFragment.getArguments();
                if (arguments != null) {
                    result = arguments;
                    break;
                } else {
                    throw new IllegalStateException("Fragment " + hostFragment + " has null arguments");
                }
        }
        return result;
    }
}

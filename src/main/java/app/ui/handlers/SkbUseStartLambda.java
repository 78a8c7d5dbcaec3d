/*
 * Zero-argument callbacks for the use-start dialog, selected by kind. Kind 0 posts a fixed URL
 * string to the shared QuanoRexViewModel's reservationState, kind 1 clears the dialog's callback
 * and closes it, and kind 2 starts UseStartLogger with the dialog's fromNative flag. Kinds 3 and 4
 * both return the host activity, and any other kind returns the fragment's arguments Bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.ui.fragment.SkbUseStartDialogFragment;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.UseStartLogger;
import app.navigation.FragmentNavigator;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SkbUseStartLambda extends Lambda implements Function0 {

    /**
     * Branch selector fixed at construction; any value from 5 up reaches the arguments branch.
     */
    public final int kind;
    public final SkbUseStartDialogFragment fragment;

    public SkbUseStartLambda(SkbUseStartDialogFragment skbUseStartDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = skbUseStartDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((QuanoRexViewModel) ((Lazy) this.fragment.sharedViewModel).getValue()).reservationState.setValue("https://faq.service.example/faq/show/1192?site_domain=default");
                return Unit.INSTANCE;
            case 1:
                SkbUseStartDialogFragment skbUseStartDialogFragment = this.fragment;
                // clearCallback runs before navigateBack, so the callback is already cleared when
                // the dialog closes.
                skbUseStartDialogFragment.clearCallback();
                FragmentNavigator.navigateBack(skbUseStartDialogFragment);
                return Unit.INSTANCE;
            case 2:
                SkbUseStartDialogFragment skbUseStartDialogFragment2 = this.fragment;
                QuanoRexViewModel quanoRexViewModel = (QuanoRexViewModel) ((Lazy) skbUseStartDialogFragment2.sharedViewModel).getValue();
                // Reads the dialog's SkbUseStartArgs through its viewModel lazy field; only
                // fromNative is used from it.
                SkbUseStartArgs skbUseStartArgs = (SkbUseStartArgs) skbUseStartDialogFragment2.viewModel.getValue();
                quanoRexViewModel.getClass();
                // UseStartLogger is launched in quanoRexViewModel's viewModelScope, so it is tied
                // to that view model, not to this dialog. fromNative comes from the dialog's args.
                BuildersKt.launch(ViewModelKt.getViewModelScope(quanoRexViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new UseStartLogger(null, quanoRexViewModel, skbUseStartArgs.fromNative));
                // Returns at once: launch does not wait for the logger, which runs on the default
                // dispatcher off the main thread.
                return Unit.INSTANCE;
            case 3:
                // requireActivity throws if the fragment is detached, so kinds 3 and 4 never
                // return null.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 4:
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            default:
                Fragment fragment = this.fragment;
                // Throws IllegalStateException for a fragment created without arguments.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}

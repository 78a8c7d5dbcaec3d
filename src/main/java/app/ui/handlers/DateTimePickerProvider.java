/*
 * A no-argument callback that acts on a date-time picker dialog, with the branch chosen by kind.
 * Kind 0 navigates back from the dialog, kind 1 returns its hosting activity, and any other kind
 * returns its argument bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerDialogFragment;

import navigator.FragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateTimePickerProvider extends Lambda implements Function0 {
    public final int kind;
    public final DateTimePickerDialogFragment fragment;

    public DateTimePickerProvider(DateTimePickerDialogFragment dateTimePickerDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = dateTimePickerDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind is final, so one instance always takes the same branch. The return type is Object
        // because the branches return Unit, an activity or a Bundle.
        switch (this.kind) {
            case 0:
                FragmentNavigator.navigateBack(fragment);
                return Unit.INSTANCE;
            case 1:
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                Fragment baseFragment = fragment;
                Bundle arguments = baseFragment.getArguments();
                // A fragment created without arguments throws IllegalStateException here instead
                // of returning null to the caller.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + baseFragment + " has null arguments");
        }
    }
}

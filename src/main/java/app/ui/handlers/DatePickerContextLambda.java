/*
 * Packs four zero-argument callbacks for a DatePickerDialogFragment into one Function0, and the
 * kind code passed at construction picks which one runs. Kind 0 navigates back from the fragment.
 * Kind 1 returns the host activity. Kind 2 returns the object that a lookup keyed on the
 * AppPreferences Kotlin class yields. Any other kind returns the fragment's argument bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import app.navigation.FragmentNavigator;
import app.skb.AppPreferences;
import com.ixvano.android.dcarshare.ui.fragment.DatePickerDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DatePickerContextLambda extends Lambda implements Function0 {
    public final int kind;
    public final DatePickerDialogFragment fragment;

    public DatePickerContextLambda(DatePickerDialogFragment datePickerDialogFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = datePickerDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Kind is fixed per instance, and every value other than 0, 1 and 2 falls through to the
        // argument-bundle branch.
        switch (this.kind) {
            case 0:
                FragmentNavigator.navigateBack(this.fragment);
                return Unit.INSTANCE;
            case 1: {
                DatePickerDialogFragment datePickerDialogFragment = this.fragment;
                FragmentActivity requireActivity = datePickerDialogFragment.requireActivity();
                // requireActivity already throws when the fragment has no activity, so this check
                // only restates the Kotlin non-null contract.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 2:
                return com.bumptech.glide.d_2.m(this.fragment).a(null, Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
            default: {
                DatePickerDialogFragment datePickerDialogFragment = this.fragment;
                Bundle arguments = datePickerDialogFragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // A fragment created without arguments fails here on first access, with the
                // fragment named in the message, instead of passing null downstream.
                throw new IllegalStateException("Fragment " + datePickerDialogFragment + " has null arguments");
            }
        }
    }
}

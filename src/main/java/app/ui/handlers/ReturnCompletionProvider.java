/*
 * Supplies objects for a return-completion dialog fragment, chosen by an integer kind. Kind 0
 * returns the host activity. Kinds 1 and 2 return what the chained lookup yields for the
 * ServiceUrls and AnalyticsLogger Kotlin classes. Any other kind returns the fragment's argument
 * bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.ui.fragment.ReturnCompletionDialogFragment;

import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ReturnCompletionProvider extends Lambda implements Function0 {
    /**
     * Values 0 to 2 pick their own branch; every other value returns the arguments bundle.
     */
    public final int kind;
    public final ReturnCompletionDialogFragment fragment;

    public ReturnCompletionProvider(ReturnCompletionDialogFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    FragmentActivity activity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                    return activity;
                }
            case 1:
                // The same chained call serves kinds 1 and 2, differing only in the Kotlin class
                // passed.
                return com.bumptech.glide.d_2.m(this.fragment)
                        .a(null, Reflection.getOrCreateKotlinClass(ServiceUrls.class), null);
            case 2:
                return com.bumptech.glide.d_2.m(this.fragment)
                        .a(null, Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null);
            default:
                {
                    Fragment fragment = this.fragment;
                    Bundle arguments = fragment.getArguments();
                    // A missing bundle is reported as IllegalStateException, so callers always
                    // receive a non-null Bundle.
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                    }
                    return arguments;
                }
        }
    }
}

/*
 * Zero-argument callbacks for the lecture dialog, selected by kind. Kinds 0 and 1 both send the
 * dialog's close event, kind 2 returns the host activity, kinds 3 and 4 fetch ServiceUrls and
 * AnalyticsLogger from the fragment's Koin scope, and any other kind returns the fragment's
 * arguments Bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.ui.fragment.LectureDialogFragment;

import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LectureDialogLambda extends Lambda implements Function0 {

    public final int kind;
    public final LectureDialogFragment fragment;

    public LectureDialogLambda(LectureDialogFragment lectureDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = lectureDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.sendCloseEvent();
                return Unit.INSTANCE;
            case 1:
                this.fragment.sendCloseEvent();
                return Unit.INSTANCE;
            case 2:
                LectureDialogFragment lectureDialogFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this branch never returns null.
                FragmentActivity requireActivity = lectureDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 3:
                // The Koin lookups pass no qualifier and no parameters, so each returns whatever
                // the scope has bound for that class.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
            default:
                Fragment fragment = this.fragment;
                // Throws IllegalStateException when the fragment has no arguments, so callers
                // never receive a null Bundle.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}

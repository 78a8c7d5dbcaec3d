/*
 * A zero-argument function object bound to one date-time picker dialog fragment, whose integer
 * kind picks what invoke does. Kind 0 closes the dialog. Kind 1 logs a search click, publishes a
 * start and end period to the DetailSearchViewModel and then closes the dialog. Kinds 2 and 3
 * resolve an AnalyticsLogger and a DetailSearchViewModel from the fragment's Koin scope. Any other
 * kind returns the fragment's argument bundle. The instance keeps no state beyond the kind and the
 * fragment.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerWithSwitchDialogFragment;

import app.skb.AnalyticsLogger;
import app.skb.DetailSearchViewModel;

import diagnostics.LoggerHolder;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.core.Logger;

import app.navigation.FragmentNavigator;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.threeten.bp.LocalDateTime;

public final class DateTimePickerLambda extends Lambda implements Function0 {
    /**
     * Values 0 to 3 each pick their own branch of invoke; every other value takes the default
     * branch, which returns the arguments bundle.
     */
    public final int kind;
    public final DateTimePickerWithSwitchDialogFragment fragment;

    public DateTimePickerLambda(DateTimePickerWithSwitchDialogFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FragmentNavigator.navigateBack(this.fragment);
                // Unit is returned because Function0 must hand back an object; this kind only
                // navigates back.
                return Unit.INSTANCE;
            case 1:
                {
                    DateTimePickerWithSwitchDialogFragment fragment = this.fragment;

                    // The click is recorded with the logger from lazyPrimary before either date is
                    // read, so it is logged even if a date check below throws.
                    AnalyticsLogger.logClickSearch((AnalyticsLogger)((Lazy)fragment.lazyPrimary).getValue(), "日時選択");

                    LocalDateTime start = fragment.startLocalDateTime;
                    // Both dates must already be set on the fragment; a null start throws
                    // UninitializedPropertyAccessException naming the property.
                    if (start == null) Intrinsics.throwUninitializedPropertyAccessException("startLocalDateTime");

                    // This is the earliest end that is accepted. For example, a start of 10:00
                    // gives 10:30.
                    LocalDateTime plusThirty = start.plusMinutes(30L);

                    LocalDateTime end = fragment.endLocalDateTime;
                    if (end == null) Intrinsics.throwUninitializedPropertyAccessException("endLocalDateTime");

                    // The period ends at least 30 minutes after its start
                    boolean after = end.isAfter(plusThirty);

                    Object lazySecondary = fragment.lazySecondary;
                    // A strictly later end is published unchanged; otherwise the end is replaced
                    // by start plus 30 minutes. Example: start 10:00 and end 10:20 publish 10:00
                    // to 10:30, and an end of exactly 10:30 also takes the else branch and
                    // publishes 10:30.
                    if (after) {
                        Logger logger = LoggerHolder.logger;
                        LocalDateTime startForLog = fragment.startLocalDateTime;
                        if (startForLog == null) Intrinsics.throwUninitializedPropertyAccessException("startLocalDateTime");

                        LocalDateTime endForLog = fragment.endLocalDateTime;
                        if (endForLog == null) Intrinsics.throwUninitializedPropertyAccessException("endLocalDateTime");

                        startForLog.toString();
                        endForLog.toString();

                        Object[] os = new Object[0];
                        logger.getClass();

                        Logger.log(os);

                        // The view model comes from lazySecondary, read once before the branch and
                        // used by both paths.
                        DetailSearchViewModel detailSearchViewModel = (DetailSearchViewModel)((Lazy)lazySecondary).getValue();

                        LocalDateTime startForPublish = fragment.startLocalDateTime;
                        if (startForPublish == null) Intrinsics.throwUninitializedPropertyAccessException("startLocalDateTime");

                        LocalDateTime endForPublish = fragment.endLocalDateTime;
                        if (endForPublish == null) Intrinsics.throwUninitializedPropertyAccessException("endLocalDateTime");

                        // The period is published with the fragment's current start and end
                        // fields, re-read and re-checked here.
                        detailSearchViewModel.publishPeriod(startForPublish, endForPublish);
                    } else {
                        Logger logger = LoggerHolder.logger;
                        LocalDateTime startForLog = fragment.startLocalDateTime;
                        if (startForLog == null) Intrinsics.throwUninitializedPropertyAccessException("startLocalDateTime");
                        startForLog.toString();
                        Objects.toString(plusThirty);

                        Object[] os = new Object[0];
                        logger.getClass();

                        Logger.log(os);

                        DetailSearchViewModel detailSearchViewModel = (DetailSearchViewModel)((Lazy)lazySecondary).getValue();

                        LocalDateTime startForPublish = fragment.startLocalDateTime;
                        if (startForPublish == null) Intrinsics.throwUninitializedPropertyAccessException("startLocalDateTime");

                        Intrinsics.checkNotNull(plusThirty);
                        // The raised end replaces whatever end the user picked, so the published
                        // period always spans at least 30 minutes.
                        detailSearchViewModel.publishPeriod(startForPublish, plusThirty);
                    }

                    // Both branches publish before closing, so the view model holds the period by
                    // the time the dialog is popped.
                    FragmentNavigator.navigateBack(fragment);
                    return Unit.INSTANCE;
                }
            case 2:
                // Kinds 2 and 3 resolve instances from the Koin scope tied to this fragment, with
                // no qualifier and no parameters.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(DetailSearchViewModel.class), null, null);
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // A fragment created without arguments fails here with IllegalStateException
                // instead of returning null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
        }
    }
}

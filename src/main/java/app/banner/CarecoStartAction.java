/*
 * A no-argument lambda that logs the start-use click and then shows a confirmation dialog.
 * Confirming runs a CarecoCompleteAction built from the same view model and binding, and the other
 * button only dismisses the dialog.
 */
package app.banner;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.databinding.QuanoRexBaseBinding;
import app.navigation.DialogActionListener;
import app.quanorex.viewmodel.ReservationViewModel;
import app.skb.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The Careco panel's start button: asks whether to start using the car, and on yes runs
 * CarecoCompleteAction. (Body 5 of app/quanorex/ui/CarecoStartListener.java, a minified lambda
 * holding several unrelated bodies, which is not built.)
 */
public final class CarecoStartAction extends Lambda implements Function0 {

    public final AnalyticsLogger host;

    public final QuanoRexBaseBinding binding;

    public final ReservationViewModel viewModel;

    public CarecoStartAction(AnalyticsLogger host, QuanoRexBaseBinding binding, ReservationViewModel viewModel) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.host = host;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The click is logged before the dialog appears, so it counts whether or not the
        // user confirms.
        AnalyticsLogger.logClickUseCar(this.host, "利用開始-カレコ");
        QuanoRexBaseBinding quanoRexBaseBinding = this.binding;
        Context context = quanoRexBaseBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The completion action is created on every invoke, but it runs only if the positive
        // button is pressed.
        CarecoCompleteAction carecoCompleteAction = new CarecoCompleteAction(this.viewModel, quanoRexBaseBinding);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getString(2131886151));
        dialogBuilder.setMessage(context.getString(2131886150));
        // The confirm button runs CarecoCompleteAction; the other button only dismisses.
        dialogBuilder.setPositiveButton(context.getString(2131886612), new DialogActionListener(1, carecoCompleteAction));
        dialogBuilder.setNegativeButton(context.getString(2131886404), new DismissListener(0));
        // Not cancelable, so the back key and outside touches cannot close the dialog; the user
        // must pick one of the two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of two help-icon bodies chosen by caseId. Each logs an analytics click, reads the panel
 * variable from its binding and navigates from that variable's home fragment. owner and source are
 * held as Object and cast per case, so the caller has to pair caseId with the matching binding
 * type or the cast throws ClassCastException.
 */
package app.ui.help;

import app.navigation.FragmentNavigator;

import app.databinding.AboutStationBinding;
import app.databinding.QuanoRexContentBinding;

import app.skb.AnalyticsLogger;

import app.ui.handlers.OcspRequestData;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The help icon next to a reservation panel's maximum extendable time: logs the click and opens
 * the extendable-date dialog. (Cases 2 and 3 of app/viewmodel/FragmentViewModelFactory.java, a
 * minified lambda holding many unrelated bodies, which is not built.) owner is the AnalyticsLogger;
 * source is the Cariteco panel's QuanoRexContentBinding for 2, the Orix panel's AboutStationBinding
 * for 3.
 */
public final class ExtendableHelpAction extends Lambda implements Function0 {
    /**
     * Any value other than 2, not just 3, takes the default branch.
     */
    public final int caseId;
    public final Object owner;
    public final Object source;

    /**
     * The parameter order is owner, caseId, source, which differs from the field order.
     */
    public ExtendableHelpAction(Object owner, int caseId, Object source) {
        super(0);
        this.caseId = caseId;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 2:
                {
                    // The click is logged before the null check below, so it is recorded even when
                    // no navigation follows.
                    AnalyticsLogger.logClickOther((AnalyticsLogger) this.owner,
                            "最大延長可能時間-カリテコ");
                    // The cast comes after the log call, so a source of the wrong type still
                    // records the click before throwing.
                    OcspRequestData request = ((QuanoRexContentBinding) this.source).viewModel;
                    // The binding's viewModel may not be set yet. In that case only the log call
                    // runs and the click does not navigate.
                    if (request != null) {
                        // The destination id is the same as in case 3; the two cases differ only
                        // in the logged label and the binding type.
                        FragmentNavigator.navigate((HomeFragment) request.fragment, 2131230799);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same flow as case 2 but with AboutStationBinding and a different analytics
                    // label. Keep both cases in step if the destination changes.
                    AnalyticsLogger.logClickOther((AnalyticsLogger) this.owner,
                            "最大延長可能時間-オリックス");
                    OcspRequestData request = ((AboutStationBinding) this.source).viewModel;
                    if (request != null) {
                        // Navigation runs on the home fragment, even though the click came from a
                        // panel binding.
                        FragmentNavigator.navigate((HomeFragment) request.fragment, 2131230799);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * A zero-argument function object bound to a Bluetooth permission dialog, where the action code
 * decides what invoke does. Action 0 closes the dialog and then reports Bluetooth as a missing
 * permission to the URL router view model. Any other code only returns the dialog's host activity.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;

import app.quanorex.viewmodel.UrlRouterViewModel;
import app.core.Logger;
import diagnostics.LoggerHolder;
import app.navigation.FragmentNavigator;

import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.ui.fragment.BluetoothPermissionDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BluetoothPermissionLambda extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke: 0 for the close-and-report path, and any other value for the
     * activity lookup.
     */
    public final int action;

    public final BluetoothPermissionDialogFragment fragment;

    public BluetoothPermissionLambda(BluetoothPermissionDialogFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        BluetoothPermissionDialogFragment bluetoothPermissionDialogFragment = this.fragment;
        switch (action) {
            case 0:
                // The dialog is dismissed first, and the report to the lazily created router view
                // model follows.
                FragmentNavigator.navigateBack(bluetoothPermissionDialogFragment);
                UrlRouterViewModel urlRouterViewModel = (UrlRouterViewModel) ((Lazy) bluetoothPermissionDialogFragment.viewModelLazy).getValue();
                urlRouterViewModel.getClass();
                LoggerHolder.logger.getClass();
                Logger.log(new Object[0]);
                PermissionType.Bluetooth bluetooth = PermissionType.Bluetooth.INSTANCE;
                // The same Bluetooth raw value is passed as both arguments of
                // postMissingPermissions.
                urlRouterViewModel.postMissingPermissions(bluetooth.getRawValue(), bluetooth.getRawValue());
                return Unit.INSTANCE;
            default:
                // requireActivity throws when the fragment is not attached, so this branch only
                // succeeds while the dialog has a host activity.
                FragmentActivity requireActivity = bluetoothPermissionDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
        }
    }
}

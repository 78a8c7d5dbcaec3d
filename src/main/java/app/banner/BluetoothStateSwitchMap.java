/*
 * Builds a lookup table that maps BluetoothState ordinals to small case numbers for switch
 * statements.
 */
package app.banner;

import com.ixvano.android.dcarshare.common.BluetoothState;

public abstract class BluetoothStateSwitchMap {
    public static final int[] $SwitchMap$com$ixvano$android$dcarshare$common$BluetoothState;

    static {
        int[] ordinals = new int[BluetoothState.values().length];
        try {
            // A constant that is absent at run time throws NoSuchFieldError. Catching it leaves
            // that slot at 0 and lets class initialization finish.
            ordinals[BluetoothState.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothState.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothState.ON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvano$android$dcarshare$common$BluetoothState = ordinals;
    }
}

/*
 * A table from each MapInitializationResult ordinal to a case number for switching: SUCCESS is 1,
 * FAILURE is 2 and NOT_SUPPORT is 3. Any ordinal not listed stays 0.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.MapInitializationResult;

public abstract class MapInitResultMapping {
    public static final int[] $SwitchMap$com$ixvano$android$dcarshare$common$MapInitializationResult;

    static {
        int[] is = new int[MapInitializationResult.values().length];
        // Each entry is set in its own try block, so a constant missing from the enum at run time
        // leaves its slot at 0 and does not stop the table from being built.
        try {
            is[MapInitializationResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapInitializationResult.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapInitializationResult.NOT_SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvano$android$dcarshare$common$MapInitializationResult = is;
    }
}

/*
 * Builds a table from each MessageTabType ordinal to a switch case number: 1 for INFORMATION, 2
 * for MESSAGE, and 0 for any other constant.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.MessageTabType;

public abstract class MessageTabTypeMapping {
    public static final int[] $SwitchMap$com$ixvano$android$dcarshare$common$MessageTabType;

    static {
        int[] map = new int[MessageTabType.values().length];
        try {
            // A NoSuchFieldError is caught, so a missing constant leaves its slot at 0 instead of
            // failing class loading.
            map[MessageTabType.INFORMATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageTabType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvano$android$dcarshare$common$MessageTabType = map;
    }
}

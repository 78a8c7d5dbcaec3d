/*
 * Builds two tables, indexed by enum ordinal, that give each listed constant of IntentType and
 * MapInitializationResult a case number from 1 upward. A constant missing at runtime throws
 * NoSuchFieldError, which is caught, and that slot stays 0, which matches no case.
 */
package app.navigation;

import com.ixvano.android.dcarshare.common.IntentType;
import com.ixvano.android.dcarshare.common.MapInitializationResult;

/**
 * 列挙型の序数から switch の分岐番号への対応表
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$ixvano$android$dcarshare$common$IntentType;
    public static final int[] $SwitchMap$com$ixvano$android$dcarshare$common$MapInitializationResult;

    static {
        // The size comes from values() at class initialization, so the table covers every constant
        // present at runtime, and unlisted ones stay 0.
        int[] intentTypes = new int[IntentType.values().length];
        try {
            intentTypes[IntentType.HTTPS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            intentTypes[IntentType.APP_LAUNCH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            intentTypes[IntentType.PUSH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            intentTypes[IntentType.LOCAL_NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ixvano$android$dcarshare$common$IntentType = intentTypes;
        // Same scheme as above: SUCCESS maps to 1, FAILURE to 2 and NOT_SUPPORT to 3, and any
        // other constant stays 0.
        int[] results = new int[MapInitializationResult.values().length];
        try {
            results[MapInitializationResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            results[MapInitializationResult.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            results[MapInitializationResult.NOT_SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ixvano$android$dcarshare$common$MapInitializationResult = results;
    }
}

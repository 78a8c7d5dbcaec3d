/*
 * Builds a lookup table from FelicaSupport ordinal positions to switch case numbers 1 to 6, sized
 * to the enum's constant count; any position that is not written stays 0.
 */
package app.quanorex.viewmodel;

import skb.FelicaSupport;

public abstract class FelicaSupportSwitchMap {
    public static final int[] $SwitchMap$skb$FelicaSupport;

    static {
        // Case numbers are stored at fixed ordinal positions.
        int[] iArr = new int[FelicaSupport.values().length];
        // A NoSuchFieldError from reading the constant is swallowed, so that slot stays 0 and the
        // table still loads.
        try {
            FelicaSupport felicaSupport = FelicaSupport.FELICA_NOT_SUPPORT;
            // Example: the slot at ordinal 4 gets case 1, then ordinals 0, 1, 2, 3 and 5 get cases
            // 2 to 6 in that order.
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            FelicaSupport felicaSupport = FelicaSupport.FELICA_NOT_SUPPORT;
            iArr[0] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            FelicaSupport felicaSupport = FelicaSupport.FELICA_NOT_SUPPORT;
            iArr[1] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            FelicaSupport felicaSupport = FelicaSupport.FELICA_NOT_SUPPORT;
            iArr[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            FelicaSupport felicaSupport = FelicaSupport.FELICA_NOT_SUPPORT;
            iArr[3] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            FelicaSupport felicaSupport = FelicaSupport.FELICA_NOT_SUPPORT;
            iArr[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$skb$FelicaSupport = iArr;
    }
}

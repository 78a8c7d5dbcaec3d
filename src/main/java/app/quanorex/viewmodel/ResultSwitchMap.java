/*
 * Maps ResultState ordinals to switch case numbers: slot 7 gets case 1 and every other slot stays
 * 0.
 */
package app.quanorex.viewmodel;

import skb.ResultState;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$skb$ResultState;

    static {
        int[] iArr = new int[ResultState.values().length];
        try {
            ResultState resultState = ResultState.SUCCESS;
            iArr[7] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$skb$ResultState = iArr;
    }
}

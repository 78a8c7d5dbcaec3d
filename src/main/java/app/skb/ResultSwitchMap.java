/*
 * Switch table over ErrorReporter ordinals: OK maps to case 1 and every other constant to 0.
 */
package app.skb;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$app$skb$ErrorReporter;

    static {
        int[] is = new int[ErrorReporter.values().length];
        try {
            is[ErrorReporter.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$skb$ErrorReporter = is;
    }
}

/*
 * Keeps the suspended state of the activity's initializeMap. When resumed, it stores the result
 * and calls initializeMap again with itself, so the method can continue from label.
 */
package app.navigation;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public MainActivity savedActivity;
    /**
     * result and label are the state that initializeMap reads back on each resumption.
     */
    public Object result;
    public int label;
    public final MainActivity hostActivity;

    public MainActivityContinuation(MainActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.hostActivity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 再開中であることを示すため最上位ビットを立てる
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back in lets initializeMap see the flagged label and resume
        // rather than start over.
        return hostActivity.initializeMap(this);
    }
}

/*
 * Back-gesture callback whose kind, fixed at construction, decides how the untyped target is cast
 * and which back action runs on it. Kinds 0 and 1 log and then hand the back gesture to a
 * fragment. Kinds 2 and 4 run a supplied function or Runnable. Kind 3 and any other value delegate
 * to a host or handler object.
 */
package app.ui.handlers;

import android.window.OnBackInvokedCallback;

import app.callback.BackCallbackHandler;
import app.host.ReceiverHost;
import app.logging.LoggerHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackInvokedDispatcher implements OnBackInvokedCallback {
    /**
     * kind must match the runtime type of target, because each branch casts target without
     * checking. A mismatch only shows up as a ClassCastException when back is invoked.
     */
    public BackInvokedDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                final BackPressFragment dialogFragment = (BackPressFragment) this.target;
                // Fails fast with a null-check exception when no fragment was supplied, before the
                // log call and before goBack.
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                LoggerHolder.logger.log(new Object[0]);
                dialogFragment.goBack();
                return;
            case 1:
                final BaseQuanoRexFragment baseFragment = (BaseQuanoRexFragment) this.target;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                LoggerHolder.logger.log(new Object[0]);
                baseFragment.exitFragment();
                return;
            case 2:
                Function0 onBackInvoked = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                onBackInvoked.invoke();
                return;
            case 3:
                ((ReceiverHost) this.target).handleBackInvoked();
                return;
            case 4:
                Runnable runnable = (Runnable) this.target;
                runnable.run();
                return;
            // Any kind outside 0 to 4, including negative values, lands here.
            default:
                ((BackCallbackHandler) this.target).handleBack();
                return;
        }
    }
}

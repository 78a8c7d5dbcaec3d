/*
 * Posts a toast or an error only while its flag is false, then sets that flag; cancelled API
 * requests never reach errorEvent.
 */
package app.quanorex.viewmodel;

import app.core.Logger;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.ToastType;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class ToastErrorViewModel extends ViewModel {

    public final MutableLiveData errorEvent = new MutableLiveData(null);
    public final MutableLiveData toastEvent = new MutableLiveData(null);

    public boolean isShowingError;
    public boolean isToastShown;

    public final void postToast(ToastType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Nothing in this class clears isToastShown, so later toasts are dropped until something
        // outside resets it.
        if (!this.isToastShown) {
            this.isToastShown = true;
            this.toastEvent.setValue(type);
        }
    }

    public final void postError(ErrorType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof ErrorType.ApiError) {
            Throwable th = ((ErrorType.ApiError) type).getException();
            // Cancelled requests are only logged, never shown.
            if (th instanceof IllegalStateException && ((IllegalStateException) th instanceof CancellationException)) {
                Logger.logWarning(new Object[0]);
                return;
            }
        }

        // Any other error, including an ApiError with a different cause, is published only while
        // isShowingError is false.
        if (!this.isShowingError) {
            this.isShowingError = true;
            this.errorEvent.setValue(type);
        }
    }
}

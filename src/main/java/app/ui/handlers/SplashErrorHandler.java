/*
 * A one-argument callback that filters the error types a SplashFragment receives. Only some types
 * are forwarded to the fragment's lazily resolved sessionViewModel, cast to ToastErrorViewModel,
 * through postError.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.ui.fragment.SplashFragment;

import app.quanorex.viewmodel.ToastErrorViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashErrorHandler extends Lambda implements Function1 {
    public final SplashFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ErrorType errorType = (ErrorType) value;
        // Three fixed startup error singletons or any ApiError instance count as startup errors.
        boolean isStartupError = (Intrinsics.areEqual(errorType, ErrorType.EmulatorOrDebugModeCheckError.INSTANCE) || Intrinsics.areEqual(errorType, ErrorType.InitializeError.INSTANCE) || Intrinsics.areEqual(errorType, ErrorType.MapNotSupport.INSTANCE)) ? true : errorType instanceof ErrorType.ApiError;
        // ForceAppUpdate is also forwarded, which makes five kinds in all. A null errorType fails
        // every equality and instanceof test, so it is never posted and the checkNotNull below
        // cannot fail.
        boolean shouldPost = Intrinsics.areEqual(errorType, ErrorType.ForceAppUpdate.INSTANCE) ? true : isStartupError;
        if (shouldPost) {
            ToastErrorViewModel toastErrorViewModel = (ToastErrorViewModel) ((Lazy) this.fragment.sessionViewModel).getValue();
            Intrinsics.checkNotNull(errorType);
            toastErrorViewModel.postError(errorType);
        }
        return Unit.INSTANCE;
    }

    public SplashErrorHandler(SplashFragment splashFragment) {
        super(1);
        this.fragment = splashFragment;
    }
}

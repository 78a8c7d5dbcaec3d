/*
 * Coroutine body that decides how to open a URL by asking the router view model's white list
 * manager for the URL's white list type. It calls handleUrlLoad with the multiple view type for
 * Browser, Modal and ModalWithHeader, and with the web view type for any other type. When
 * handleUrlLoad returns false, it posts the URL to baseUrlEvent and sets browserStarted.
 * UrlFetchJob launches it with the page URL in its screenId field, and a failed type lookup is
 * only logged.
 */
package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.WebViewType;
import com.ixvano.android.dcarshare.common.WhiteListType;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class WhiteListCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final UrlRouterViewModel viewModel;
    public final String screenId;

    public WhiteListCheckJob(UrlRouterViewModel urlRouterViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlRouterViewModel;
        this.screenId = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WhiteListCheckJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WhiteListCheckJob whiteListCheckJob = new WhiteListCheckJob(this.viewModel, this.screenId, continuation);
        whiteListCheckJob.scope = obj;
        return whiteListCheckJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.screenId;
        UrlRouterViewModel urlRouterViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Any Throwable from the type lookup becomes a Result failure, so the job logs and returns
        // instead of failing.
        try {
            obj = urlRouterViewModel.getWhiteListManager().getWhiteListType(str);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        if (!(obj instanceof Result.Failure)) {
            WhiteListType whiteListType = (WhiteListType) obj;
            // Browser and modal types open in the multiple view, all others in the web view.
            if (Intrinsics.areEqual(whiteListType, WhiteListType.Browser.INSTANCE) || Intrinsics.areEqual(whiteListType, WhiteListType.Modal.INSTANCE) || Intrinsics.areEqual(whiteListType, WhiteListType.ModalWithHeader.INSTANCE)) {
                // Example: a Modal type with handleUrlLoad returning false posts the URL to
                // baseUrlEvent and sets browserStarted to true; if handleUrlLoad returns true,
                // both are left alone.
                if (!urlRouterViewModel.handleUrlLoad(str, WebViewType.Multiple.INSTANCE)) {
                    // setValue needs the main thread, which the view model scope that launches
                    // this job uses by default.
                    urlRouterViewModel.getBaseUrlEvent().setValue(str);
                    urlRouterViewModel.browserStarted = true;
                }
            } else if (!urlRouterViewModel.handleUrlLoad(str, WebViewType.WebView.INSTANCE)) {
                urlRouterViewModel.getBaseUrlEvent().setValue(str);
                urlRouterViewModel.browserStarted = true;
            }
        } else {
            Timber.d("");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that asks the router view model's white list manager for the page URL of a screen
 * id and argument. On success it launches a WhiteListCheckJob for that URL in the view model
 * scope; on failure it only logs. create keeps the receiving scope in the scope field.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class UrlFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final UrlRouterViewModel viewModel;
    public final String screenId;
    public final String argument;

    public UrlFetchJob(UrlRouterViewModel urlRouterViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlRouterViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UrlFetchJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UrlFetchJob urlFetchJob = new UrlFetchJob(this.viewModel, this.screenId, this.argument, continuation);
        // The scope passed to create is stored here so that invokeSuspend can read it.
        urlFetchJob.scope = obj;
        return urlFetchJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UrlRouterViewModel urlRouterViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.screenId;
        String str2 = this.argument;
        // Any Throwable from the lookup becomes a Result failure value, so a failing lookup ends
        // in the log line below instead of failing the coroutine.
        try {
            obj = urlRouterViewModel.getWhiteListManager().getPageUrl(str, str2);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        if (!(obj instanceof Result.Failure)) {
            // The URL string goes to WhiteListCheckJob as its screenId. The check runs as its own
            // coroutine in the view model scope, not as a child of this one.
            BuildersKt.launch(ViewModelKt.getViewModelScope(urlRouterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhiteListCheckJob(urlRouterViewModel, (String) obj, null));
        } else {
            Timber.d("");
        }
        return Unit.INSTANCE;
    }
}

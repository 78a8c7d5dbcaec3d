/*
 * Coroutine body that posts the page URL the white list gives for a screen id and argument to the
 * view model's urlEvent unchanged, with no suffix and no screen check.
 */
package app.quanorex.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenUrlResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;

    public ScreenUrlResolver(UrlViewModel urlViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScreenUrlResolver) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured view model, screen id and argument into the new instance that
        // invoke then runs.
        return new ScreenUrlResolver(this.viewModel, this.screenId, this.argument, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UrlViewModel urlViewModel = this.viewModel;
        // setValue needs the main thread, so this body must run there; observers receive the plain
        // page URL.
        urlViewModel.urlEvent.setValue(urlViewModel.urlBuilder.getPageUrl(this.screenId, this.argument));
        return Unit.INSTANCE;
    }
}

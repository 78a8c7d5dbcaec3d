/*
 * Coroutine body that starts member registration for the registration record held by the view
 * model's device session, passing along the screen id and argument it was built with. invoke makes
 * a fresh copy through create and runs it. When a record exists, its imei, idm values, card state
 * and update flag go into a MemberRegistrationJob, which is launched as its own coroutine.
 */
package app.quanorex.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import app.skb.RegistrationRecord;

public final class ImeiRequestLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;

    public ImeiRequestLauncher(UrlViewModel urlViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImeiRequestLauncher) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImeiRequestLauncher(this.viewModel, this.screenId, this.argument, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this body was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        UrlViewModel urlViewModel = this.viewModel;
        RegistrationRecord registrationRecord = urlViewModel.deviceSession.getRegistration();
        // With no registration record nothing is launched, and the body just returns Unit.
        if (registrationRecord != null) {
            MemberRegistrationJob memberRegistrationJob = new MemberRegistrationJob(urlViewModel, registrationRecord.imei, registrationRecord.idmValue, registrationRecord.cardState, registrationRecord.isUpdate, registrationRecord.idmCode, this.screenId, this.argument);
            // Launched in the view model scope rather than as a child of this body, so it runs
            // until it is done or until the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(urlViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> memberRegistrationJob.invoke((Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}

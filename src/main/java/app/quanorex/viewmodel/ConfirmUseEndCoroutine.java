/*
 * A coroutine body written as a state machine over label. invoke makes a fresh instance through
 * create and runs it. State 0 logs the start and hands the end-of-use work to withContext, and
 * state 1 is where a suspended run resumes with that work's outcome. Both non-throwing paths meet
 * at the final log.
 */
package app.quanorex.viewmodel;

import app.skb.AppPreferences;
import app.skb.EndUseSuspendLambda;
import app.skb.SkbKeySessionManager;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/**
 * Ends the share use the confirm-use-end dialog asked for (ErrorType.ToyotaShareConfirmUseEnd):
 * like EndUseCoroutine for the share link's END, but started in the app, for the stored share
 * reserve id. The end-of-use lambda runs on the session manager's ioDispatcher; the caller's Main
 * thread is suspended, not blocked, meanwhile.
 */
public final class ConfirmUseEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final QuanoRexViewModel viewModel;

    public ConfirmUseEndCoroutine(QuanoRexViewModel quanoRexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = quanoRexViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ConfirmUseEndCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each run's label apart from any other run.
        return new ConfirmUseEndCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SkbKeySessionManager sessionManager = this.viewModel.uiState;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // The reserve id is read now, before the switch to the IO dispatcher, so the id
                // stored at this moment is the one ended.
                AppPreferences appPreferences = this.viewModel.quanoRexStore;
                sessionManager.logOperation(SkbLogFormat.AppUseEnd);
                sessionManager.logOperation(SkbLogFormat.UseEndProcessStart);
                // label is set before withContext, because a suspended run re-enters invokeSuspend
                // on resume and must land in case 1.
                this.label = 1;
                if (BuildersKt.withContext(sessionManager.getIoDispatcher(), new EndUseSuspendLambda(sessionManager, appPreferences.getToyotaShareReserveId(), null), this) == coroutineSingletons) {
                    // Returning COROUTINE_SUSPENDED makes the caller suspend. Any other result
                    // means withContext already finished, and control falls through to the final
                    // log.
                    return coroutineSingletons;
                }
                break;
            }
            case 1: {
                // Rethrows a failure the end-of-use work resumed with, so it reaches the scope
                // that launched this coroutine.
                ResultKt.throwOnFailure(obj);
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached only if the end-of-use lambda finishes without throwing.
        sessionManager.logOperation(SkbLogFormat.UseEndProcessEnd);
        return Unit.INSTANCE;
    }
}

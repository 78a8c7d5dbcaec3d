/*
 * Coroutine body that starts use of the share already stored in preferences, with no in-use check.
 * It optionally logs the app use start and copies the stored reserve id into the log reserve id.
 * It then logs the link use start and the process start, runs a Get key entry for the stored
 * reserve id, and logs the process end. UseStartJob does the same steps from caller values.
 */
package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import app.skb.AppPreferences;
import app.skb.SkbKeySessionManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class UseStartLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean appUseStart;
    public final QuanoRexViewModel viewModel;

    /**
     * The continuation comes first here, unlike in the other jobs; create passes the arguments in
     * this same order.
     */
    public UseStartLogger(Continuation continuation, QuanoRexViewModel quanoRexViewModel, boolean z) {
        super(2, continuation);
        this.appUseStart = z;
        this.viewModel = quanoRexViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UseStartLogger) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UseStartLogger(continuation, this.viewModel, this.appUseStart);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Timber.d("", new Object[0]);
        boolean z = this.appUseStart;
        QuanoRexViewModel quanoRexViewModel = this.viewModel;
        // AppUseStart is logged only when the job was built with appUseStart set to true.
        if (z) {
            quanoRexViewModel.uiState.logOperation(SkbLogFormat.AppUseStart);
        }
        AppPreferences appPreferences = quanoRexViewModel.quanoRexStore;
        appPreferences.setSkbLogReserveId(appPreferences.getToyotaShareReserveId());
        SkbKeySessionManager skbKeySessionManager = quanoRexViewModel.uiState;
        skbKeySessionManager.logOperation(SkbLogFormat.TOYOTAShareLinkUseStart);
        // Arguments go as stored reserve id, use end and car info; the end log below is written
        // only after startEntryBlocking returns.
        skbKeySessionManager.logOperation(SkbLogFormat.UseStartProcessStart, appPreferences.getToyotaShareReserveId(), appPreferences.getToyotaShareUseEnd(), appPreferences.getToyotaShareCarInfo());
        skbKeySessionManager.startEntryBlocking(appPreferences.getToyotaShareReserveId(), SkbEntryType.Get.INSTANCE);
        skbKeySessionManager.logOperation(SkbLogFormat.UseStartProcessEnd);
        return Unit.INSTANCE;
    }
}

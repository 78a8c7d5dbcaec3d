/*
 * Coroutine body that sends a lock command through the SDK's sendCommand and returns whether it
 * was accepted. The outcome picks the ExecuteCommandSmartKeyStartSuccess or
 * ExecuteCommandSmartKeyStartFail log entry, and each records the command's label. It never
 * suspends.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.Logger;

public final class StartSmartKeyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final jp.co.melneren.skbsdk.LockCommand $command;
    public final LogRepository this$0;

    public StartSmartKeyCoroutine(jp.co.melneren.skbsdk.LockCommand lockCommand, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$command = lockCommand;
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create with the same command and runs it straight
        // away.
        return ((StartSmartKeyCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSmartKeyCoroutine(this.$command, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null command throws NullPointerException here, before anything is sent.
        this.$command.toString();
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        LogRepository logRepository = this.this$0;
        jp.co.melneren.skbsdk.LockCommand lockCommand = this.$command;
        // Nothing is retried: one false from sendCommand makes the whole result false.
        boolean execute = logRepository.getSdk().sendCommand(lockCommand);
        if (execute) {
            LogRepository.log(logRepository, SkbLogFormat.ExecuteCommandSmartKeyStartSuccess, lockCommand.label);
        } else {
            LogRepository.log(logRepository, SkbLogFormat.ExecuteCommandSmartKeyStartFail, lockCommand.label);
        }
        return Boolean.valueOf(execute);
    }
}

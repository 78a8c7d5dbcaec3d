package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Runs the SDK start command for the given lock command, logs success or failure with the
 * command's field a, and returns the SDK result as a Boolean.
 */
public final class StartSmartKeyCoroutine extends O7.h_2 implements V7.c_2 {
    public final jp.co.melneren.skbsdk.C_2 $command;
    public final LogRepository this$0;

    public StartSmartKeyCoroutine(jp.co.melneren.skbsdk.C_2 lockCommand, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$command = lockCommand;
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // Builds a fresh coroutine bound to the continuation and runs it at once.
        return ((StartSmartKeyCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new StartSmartKeyCoroutine(this.$command, this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        Logger logger = LoggerHolder.logger;
        this.$command.toString();
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        LogRepository logRepository = this.this$0;
        jp.co.melneren.skbsdk.C_2 lockCommand = this.$command;
        boolean execute = logRepository.getSdk().a(lockCommand);
        if (execute) {
            LogRepository.log(logRepository, SkbLogFormat.ExecuteCommandSmartKeyStartSuccess, lockCommand.a);
        } else {
            LogRepository.log(logRepository, SkbLogFormat.ExecuteCommandSmartKeyStartFail, lockCommand.a);
        }
        return Boolean.valueOf(execute);
    }
}

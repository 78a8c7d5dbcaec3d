package app.skb;

import app.log.LoggerHolder;
import app.logging.Logger;
import app.util.ResultUtil;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the log file named by the stored preference; both a missing file and a failed delete are
 * only logged, never thrown.
 */
public final class LogFileDeleteJob extends SuspendLambda implements Function2 {
    public final LogFileManager logManager;

    public LogFileDeleteJob(LogFileManager logFileManager, Continuation continuation) {
        super(2, continuation);
        this.logManager = logFileManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogFileDeleteJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LogFileDeleteJob(this.logManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed into the resumed coroutine before doing work.
        ResultUtil.throwOnFailure(obj);
        LogFileManager logFileManager = this.logManager;
        AppPreferences settings = logFileManager.settings;
        // Reads the delegated preference holding the log file name
        KProperty property = AppPreferences.delegatedProperties[49];
        File logFile = logFileManager.getLogFile((String) settings.skbLogReserveIdDelegate.getValue(settings, property));
        // A missing file is logged rather than treated as success, so repeated deletes leave an
        // error trace.
        if (!logFile.exists()) {
            LoggerHolder.logger.getClass();
            Logger.logError(new Object[0]);
        } else if (!logFile.delete()) {
            LoggerHolder.logger.getClass();
            Logger.logError(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that deletes the current log file. It looks up the file name in the shared
 * preferences, resolves it through LogFileManager.getLogFile, and removes the file. When the file
 * is absent or cannot be deleted, it logs an error instead of throwing, and it finishes without
 * suspending.
 */
package app.skb;

import app.core.Logger;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LogFileDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogFileManager logManager;

    public LogFileDeleteJob(LogFileManager logFileManager, Continuation continuation) {
        super(2, continuation);
        this.logManager = logFileManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the caller's continuation, then runs the body once with
        // Unit as the resume value.
        return ((LogFileDeleteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogFileDeleteJob(this.logManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogFileManager logFileManager = this.logManager;
        AppPreferences settings = logFileManager.settings;
        // Reads the delegated preference holding the log file name
        File logFile = logFileManager.getLogFile(settings.getSkbLogReserveId());
        // Neither branch throws, so a missing file and a failed delete both end with Unit, just as
        // a successful delete does.
        if (!logFile.exists()) {
            Logger.logError(new Object[0]);
        } else if (!logFile.delete()) {
            Logger.logError(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}

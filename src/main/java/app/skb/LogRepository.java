package app.skb;

import android.content.Context;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import jp.co.melneren.skbsdk.KeyController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Runs its coroutines on the IO dispatcher and resolves dependencies from the global Koin
 * container.
 */
public final class LogRepository implements CoroutineScope, KoinComponent, SkbScope {
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    public final Object sdkInstance;
    public final Lazy sdkLazy;

    public LogRepository() {
        sdkInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(Reflection.getOrCreateKotlinClass(LogFileManager.class), null, null));
        sdkLazy = LazyKt.lazy(() -> KeyController.getInstance((Context) getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return ioDispatcher;
    }

    /**
     * Fire-and-forget: launches the log job in this repository's scope and returns at once, so
     * callers never wait for the write.
     */
    public static final void log(LogRepository repository, SkbLogFormat format, Object... args) {
        repository.getClass();
        BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LogWriteJob(repository, format, args).run(continuation));
    }

    public final KeyController getSdk() {
        Object value = sdkLazy.getValue();
        return (KeyController) value;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Every coroutine launched here runs on IO; the added context element is combined with the
        // dispatcher.
        return ioDispatcher.plus(SupervisorKt.SupervisorJob(null));
    }

    @Override
    public final Object sendRequest(String str, Continuation continuation) {
        return BuildersKt.withContext(this.ioDispatcher, new ResetManagerCoroutine(str, this, null), continuation);
    }

    @Override
    public final Object initialize(Continuation continuation) {
        // Hands back the suspended marker untouched so the caller suspends; any finished result is
        // reported as Unit.
        Object B3 = BuildersKt.withContext(this.ioDispatcher, new StopSmartKeyCoroutine(this, null), continuation);
        return B3 == CoroutineSingletons.COROUTINE_SUSPENDED ? B3 : Unit.INSTANCE;
    }
}

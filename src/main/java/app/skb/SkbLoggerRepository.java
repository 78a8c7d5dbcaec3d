package app.skb;

import app.coroutine.ContextSupport;
import app.function.IndexedFunction;
import app.ui.PanelAnimationUtil;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import jp.co.melneren.skbsdk.KeyController;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Runs its coroutines on the IO dispatcher and resolves dependencies from the global Koin
 * container.
 */
public final class SkbLoggerRepository implements CoroutineScope, KoinComponent {
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    public final Object sdkInstance;
    public final I7.k sdkLazy;

    public SkbLoggerRepository() {
        sdkInstance = com.bumptech.glide.d_2.v(LazyThreadSafetyMode.SYNCHRONIZED, new SkbLoggerLazyInit(this, 0));
        sdkLazy = new I7.k(new IndexedFunction(9, this));
    }

    /**
     * Fire-and-forget: launches the log job in this repository's scope and returns at once, so
     * callers never wait for the write.
     */
    public static final void log(SkbLoggerRepository repository, SkbLogFormat format, Object... args) {
        repository.getClass();
        m9.D_2.s(repository, null, new RepositoryLogJob(repository, format, args, null), 3);
    }

    public final KeyController getSdk() {
        Object value = sdkLazy.getValue();
        return (KeyController) value;
    }

    @Override
    public final Koin getKoin() {
        return PanelAnimationUtil.globalKoin();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Every coroutine launched here runs on IO; the added context element is combined with the
        // dispatcher.
        return ContextSupport.plus(ioDispatcher, m9.D_2.c());
    }

    public final Object sendRequest(String str, SuspendLambda suspendLambda) {
        return m9.D_2.B(this.ioDispatcher, new ResetManagerCoroutine(str, this, null), suspendLambda);
    }

    public final Object initialize(ContinuationImpl continuationImpl) {
        // Hands back the suspended marker untouched so the caller suspends; any finished result is
        // reported as Unit.
        Object B3 = m9.D_2.B(this.ioDispatcher, new RefreshTokenSource(this, null), continuationImpl);
        return B3 == CoroutineSingletons.COROUTINE_SUSPENDED ? B3 : Unit.INSTANCE;
    }
}

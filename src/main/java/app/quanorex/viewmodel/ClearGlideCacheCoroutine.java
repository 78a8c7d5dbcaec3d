package app.quanorex.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.Glide;

/**
 * Coroutine that empties Glide's memory cache, bitmap pool and array pool; it completes in one
 * step without suspending.
 */
public final class ClearGlideCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StartupViewModel owner;

    public ClearGlideCacheCoroutine(StartupViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        ClearGlideCacheCoroutine coroutine = (ClearGlideCacheCoroutine) create(scope, (Continuation) continuationObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearGlideCacheCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Clears Glide's in-memory caches; must run on the main thread.
        Glide glide = Glide.get(this.owner.getContext());
        glide.getClass();
        // Throws if called off the main thread, before any cache is touched.
        // (The minifier had merged Glide.clearMemory's body here: the memory cache, the bitmap
        // pool and the array pool emptied.)
        glide.clearMemory();
        return Unit.INSTANCE;
    }
}

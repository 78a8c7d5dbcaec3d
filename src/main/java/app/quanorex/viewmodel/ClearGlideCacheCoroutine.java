package app.quanorex.viewmodel;

import base.UnitValue;
import coroutines.Resumable;
import frames.SuspendBlock;
import functions.Fn2;
import helpers.ResultUtil;
import imaging.ThreadUtil;
import pools.ByteArrayPool;
import suspension.SuspendMarker;
import tasks.TaskScope;

import com.bumptech.glide.Glide;

/**
 * Coroutine that empties Glide's memory cache, bitmap pool and array pool; it completes in one
 * step without suspending.
 */
public final class ClearGlideCacheCoroutine extends SuspendBlock implements Fn2 {

    public final StartupViewModel owner;

    public ClearGlideCacheCoroutine(StartupViewModel owner, Resumable continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        TaskScope scope = (TaskScope) scopeObject;
        ClearGlideCacheCoroutine coroutine = (ClearGlideCacheCoroutine) create((Resumable) continuationObject, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object value) {
        return new ClearGlideCacheCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        // Clears Glide's in-memory caches; must run on the main thread.
        Glide glide = Glide.get(this.owner.getContext());
        glide.getClass();
        // Throws if called off the main thread, before any cache is touched.
        ThreadUtil.assertMainThread();
        glide.c.e(0L);
        glide.b.j();
        ByteArrayPool lock = glide.e;
        // The array pool is trimmed under its own lock because other threads may use it
        // concurrently.
        synchronized (lock) {
            lock.trimTo(0);
        }
        return UnitValue.INSTANCE;
    }
}

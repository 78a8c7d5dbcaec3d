/*
 * A coroutine block that, when run, passes the holder's task handle to the holder's lifecycle if
 * that handle is a u_2. It never suspends and always finishes with VoidResult.INSTANCE.
 */
package app.ui.lifecycle;

import value.VoidResult;

import androidx.lifecycle.u_2;

import async.TaskHandle;
import async.TaskScope;

import coroutine.Resumable;

import function.BinaryFunction;

import holder.SessionHolder;

import intrinsic.SuspendMarker;

import result.ResultUtil;

import suspend.SuspendBlock;

public final class SkeletonDetachContinuation extends SuspendBlock implements BinaryFunction {
    public final SessionHolder holder;

    public SkeletonDetachContinuation(SessionHolder sessionHolder, Resumable continuation) {
        super(2, continuation);
        this.holder = sessionHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VoidResult unit = VoidResult.INSTANCE;
        ((SkeletonDetachContinuation) create((Resumable) continuation, (TaskScope) scope)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        return new SkeletonDetachContinuation(holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the holder is touched.
        ResultUtil.throwOnFailure(obj);
        SessionHolder sessionHolder = holder;
        // A null holder, or a handle of any other type, makes the block do nothing.
        if (sessionHolder != null) {
            TaskHandle handle = sessionHolder.handle;
            if (handle instanceof u_2) {
                sessionHolder.lifecycle.c((u_2) handle);
            }
        }
        return VoidResult.INSTANCE;
    }
}

/*
 * Builds coroutine dispatchers from executors held in a component container. Each instance carries
 * a kind fixed at construction. On each call, create looks up the Executor registered under the
 * matching qualifier and wraps it in an ExecutorDispatcher. The four static instances cover kinds
 * 0 to 3, so callers can share them instead of constructing new factories.
 */
package app.executors;

import container.ComponentContainer;

import intrinsics.Intrinsics;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import components.ComponentFactory;
import components.Qualified;

import java.util.concurrent.Executor;

import coroutines.ExecutorDispatcher;

public final class ExecutorFactory implements ComponentFactory {
    /**
     * Shared factories, one per kind. A new dispatcher is built on every create call, so sharing a
     * factory does not share the dispatcher.
     */
    public static final ExecutorFactory indexZero = new ExecutorFactory(0);
    public static final ExecutorFactory indexOne = new ExecutorFactory(1);
    public static final ExecutorFactory indexTwo = new ExecutorFactory(2);
    public static final ExecutorFactory indexThree = new ExecutorFactory(3);
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer c) {
        // Kind 0 uses the background executor, 1 the lightweight one and 2 the blocking one. Any
        // other value, not only 3, falls to the UI executor.
        switch (this.kind) {
            case 0:
                Object background = c.get(new Qualified(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(background, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)background);
            case 1:
                Object lightweight = c.get(new Qualified(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(lightweight, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)lightweight);
            case 2:
                Object blocking = c.get(new Qualified(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(blocking, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)blocking);
            default:
                Object ui = c.get(new Qualified(UiQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(ui, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)ui);
        }
    }
}

/*
 * Creates an instance of a requested class by invoking a stored method on a stored receiver, with
 * the class as the only argument. Before that, it refuses any type for which
 * PanelLayoutListener.describeNonInstantiable returns a description.
 */
package internal.alloc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodAllocator extends CookieCleaner {
    public final Method factoryMethod;

    public final Object factoryInstance;

    public InstanceMethodAllocator(Method factoryMethod, Object factoryInstance) {
        this.factoryMethod = factoryMethod;
        this.factoryInstance = factoryInstance;
    }

    @Override
    public final Object assemble(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String exceptionDescription = PanelLayoutListener.describeNonInstantiable(rawType);
        // A non-null description rejects the type with an AssertionError that carries it; null
        // lets creation go ahead.
        if (exceptionDescription != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + exceptionDescription);
        }
        // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException.
        return factoryMethod.invoke(factoryInstance, rawType);
    }
}

/*
 * Guarded creation that calls a stored static method with the requested class and Object.class as
 * its two arguments. It first rejects types that PanelLayoutListener.describeNonInstantiable
 * describes.
 */
package internal.alloc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodAllocator extends CookieCleaner {
    public final Method factoryMethod;

    public StaticMethodAllocator(Method factoryMethod) {
        this.factoryMethod = factoryMethod;
    }

    @Override
    public final Object assemble(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String exceptionDescription = PanelLayoutListener.describeNonInstantiable(rawType);
        if (exceptionDescription != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + exceptionDescription);
        }
        // Object.class is the fixed second argument on every call; only rawType varies.
        return factoryMethod.invoke(/* static */ null, rawType, Object.class);
    }
}

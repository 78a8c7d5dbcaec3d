/*
 * Same guarded creation path as the other allocators, but the stored method is called statically
 * with the requested class and the int code fixed at construction.
 */
package internal.alloc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntArgMethodAllocator extends CookieCleaner {
    public final Method factoryMethod;

    public final int code;

    public IntArgMethodAllocator(Method factoryMethod, int code) {
        this.factoryMethod = factoryMethod;
        this.code = code;
    }

    @Override
    public final Object assemble(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String exceptionDescription = PanelLayoutListener.describeNonInstantiable(rawType);
        if (exceptionDescription != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + exceptionDescription);
        }
        // A null receiver works only for a static method; for an instance method, invoke throws
        // NullPointerException.
        return factoryMethod.invoke(/* static */ null, rawType, code);
    }
}

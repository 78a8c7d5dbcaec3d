/*
 * Wraps a one-argument Kotlin function so it can be registered as a LiveData Observer. onChanged
 * passes each emitted value to the function, and getFunctionDelegate exposes that function so
 * equals and hashCode compare adapters by the function they wrap rather than by identity. Two
 * adapters around the same function therefore count as equal wherever observers are matched with
 * equals. The case index is stored, but every branch of every switch runs the same code, so its
 * value changes no behaviour.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class LifecycleFunctionAdapter implements Observer, FunctionAdapter {

    /**
     * Kept per instance, yet each switch below does the same thing for every value.
     */
    public final int caseIndex;

    /**
     * The constructor casts the given function to Lambda, so passing a Function1 that is not a
     * Lambda fails with ClassCastException at construction.
     */
    public final Lambda function;

    public LifecycleFunctionAdapter(int i, Function1 function1) {
        caseIndex = i;
        switch (i) {
            case 1:
                function = (Lambda) function1;
                break;
            case 2:
                function = (Lambda) function1;
                break;
            case 3:
                function = (Lambda) function1;
                break;
            case 4:
                function = (Lambda) function1;
                break;
            default:
                function = (Lambda) function1;
                break;
        }
    }

    /**
     * Required by FunctionAdapter; equals on another adapter calls this to reach the wrapped
     * function.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        switch (caseIndex) {
            case 0:
                return (Function1) function;
            case 1:
                return (Function1) function;
            case 2:
                return (Function1) function;
            case 3:
                return (Function1) function;
            default:
                return (Function1) function;
        }
    }

    /**
     * Hands the value straight to the function, including null if the source emits null.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((Function1) this.function).invoke(obj);
                break;
            case 1:
                ((Function1) this.function).invoke(obj);
                break;
            case 2:
                ((Function1) this.function).invoke(obj);
                break;
            case 3:
                ((Function1) this.function).invoke(obj);
                break;
            default:
                ((Function1) this.function).invoke(obj);
                break;
        }
    }

    /**
     * True only when other is both an Observer and a FunctionAdapter whose delegate equals this
     * function; a plain Observer, any other object or null gives false.
     */
    @Override
    public final boolean equals(Object other) {
        switch (caseIndex) {
            case 0: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && other instanceof FunctionAdapter) {
                    Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
                    result = function.equals(delegate);
                }
                return result;
            }
            case 1: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && other instanceof FunctionAdapter) {
                    Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
                    result = function.equals(delegate);
                }
                return result;
            }
            case 2: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && other instanceof FunctionAdapter) {
                    Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
                    result = function.equals(delegate);
                }
                return result;
            }
            case 3: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && other instanceof FunctionAdapter) {
                    Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
                    result = function.equals(delegate);
                }
                return result;
            }
            default: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && other instanceof FunctionAdapter) {
                    Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
                    result = function.equals(delegate);
                }
                return result;
            }
        }
    }

    /**
     * Delegates to the function's hash so it agrees with equals, which compares by function.
     */
    @Override
    public final int hashCode() {
        switch (caseIndex) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}

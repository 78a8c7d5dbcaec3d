/*
 * Chooses one process-wide AccessChecker when the class loads. On Java 9 or later it looks up
 * AccessibleObject.canAccess(Object) reflectively and wraps it in StringResources. In every other
 * case, including a failed lookup, it uses FallbackAccessChecker.
 */
package internal.alloc;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/** Access check utility. */
public abstract class AccessChecker {
  abstract public boolean canAccess(Object instance, AccessibleObject object);

  public static final AccessChecker checker;

  static {
    AccessChecker accessChecker = null;
    // Reflection keeps this class loadable on runtimes whose AccessibleObject has no canAccess.
    if (JavaVersionInfo.majorVersion >= 9) {
      try {
        Method unsafeField =
                AccessibleObject.class.getDeclaredMethod(
                        "canAccess", new Class[] {Object.class});
        accessChecker = new StringResources(unsafeField);
      } catch (NoSuchMethodException ignored) {
      }
    }
    checker = accessChecker != null ? accessChecker : new FallbackAccessChecker();
  }
}

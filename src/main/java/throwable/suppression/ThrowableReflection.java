/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, when the class
 * loads, and exposes it through the addSuppressed field. The field stays null if no matching
 * method exists.
 */
package throwable.suppression;

import java.lang.reflect.Method;

public abstract class ThrowableReflection {

    public static final Method addSuppressed;

    static {
        Method tmp = null;

        Method[] methods = Throwable.class.getMethods();

        for (Method method : methods) {
            // Matches by name and exactly one Throwable parameter; for any other parameter count
            // the ternary yields null, so equals fails.
            if (method.getName().equals("addSuppressed")
                    && Throwable.class.equals(method.getParameterTypes().length == 1
                            ? method.getParameterTypes()[0] : null)) {
                tmp = method;
                break;
            }
        }

        // Assigned once after the loop, since a final static field can be set only a single time.
        addSuppressed = tmp;

        // looks up getSuppressed; the result is not used
        for (Method method : methods) {
            if (method.getName().equals("getSuppressed")) {
                break;
            }
        }
    }
}

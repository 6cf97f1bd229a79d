// Stand-in for the generated channel code's error wrapper.
package errors;

import android.util.Log;
import java.util.Arrays;
import java.util.List;

public final class Errors {
    public static List<Object> wrap(Throwable e) {
        return Arrays.asList(e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
    }
}

// Stand-in for the camera SDK's error reporter.
package app.logging;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }
}

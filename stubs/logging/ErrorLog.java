// Stand-in for the camera SDK's error logger.
package logging;

import android.util.Log;

public final class ErrorLog {
    public static void log(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }
}

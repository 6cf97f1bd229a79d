// Stand-in for the camera SDK's logging and naming helpers.
package util;

import android.util.Log;

import com.codecorp.CameraResolutions;

public final class Utils {
    public static void logError(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }

    public static String resolutionName(int resolution) {
        return resolution + " (" + CameraResolutions.deriveCameraResolutionFromDecoder(resolution) + ")";
    }
}

/*
 * Caches whether the device maker is Samsung; isGalaxyDevice reads false until update has run.
 */
package app.camera;

import android.os.Build;

final class CameraHelper {
    private static boolean galaxy;

    static void update() {
        galaxy = "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static boolean isGalaxyDevice() {
        return galaxy;
    }
}

// Stand-in for the camera library's view port.
package cameracore;

import android.util.Rational;

public final class ViewPort {
    public final Rational aspectRatio;
    public final int rotation;

    public ViewPort(Rational aspectRatio, int rotation) {
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
    }
}

// Stand-in for the camera library's zero-shutter-lag control.
package camerainternal;

public final class ZslController {
    public final ImageRingBuffer imageBuffer = new ImageRingBuffer(3);
}

// Stand-in for the camera library's image proxy handed to analyzers.
package cameracore;

import android.graphics.Rect;

public final class ImageProxy {
    public final Image image;
    public final long timestampNs;
    public final int frameIndex;
    private final Rect cropRect;

    public ImageProxy(Image image, Rect cropRect, long timestampNs, int frameIndex) {
        this.image = image;
        this.cropRect = cropRect;
        this.timestampNs = timestampNs;
        this.frameIndex = frameIndex;
    }

    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void close() {
        image.close();
    }
}

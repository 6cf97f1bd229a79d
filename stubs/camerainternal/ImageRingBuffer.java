// Stand-in for the camera library's zero-shutter-lag ring buffer; the oldest image is closed on overflow.
package camerainternal;

import java.util.ArrayDeque;

import cameracore.ImageProxy;

public final class ImageRingBuffer {
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    private final int capacity;

    public ImageRingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void enqueue(ImageProxy image) {
        images.addLast(image);
        if (images.size() > capacity) {
            images.removeFirst().close();
        }
    }
}

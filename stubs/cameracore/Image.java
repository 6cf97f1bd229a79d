// Stand-in for the camera library's frame image.
package cameracore;

public final class Image {
    private final int format;
    private final Plane[] planes;
    public boolean closed;

    public Image(int format, Plane... planes) {
        this.format = format;
        this.planes = planes;
    }

    public int getFormat() {
        return format;
    }

    public Plane[] getPlanes() {
        return planes;
    }

    public void close() {
        closed = true;
    }
}

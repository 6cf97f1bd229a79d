/*
 * Process-wide frame and ISO counters; both getters return the same single instance, whose plain
 * mutable fields every caller shares.
 */
package app.camera;

public final class FrameStats {
    private static final FrameStats INSTANCE = new FrameStats();
    public int frames;
    public int secondaryFrames;
    public int isoCount;
    public int frameCount;

    public static FrameStats getInstance() {
        return INSTANCE;
    }

    public static FrameStats get() {
        return INSTANCE;
    }
}

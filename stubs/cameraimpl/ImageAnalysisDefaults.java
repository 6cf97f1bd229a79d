// Stand-in for the camera library's image analysis defaults.
package cameraimpl;

public final class ImageAnalysisDefaults {
    public static final String TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";
    public static final String IMAGE_QUEUE_DEPTH = "camerax.core.imageAnalysis.imageQueueDepth";
    public static final String BACKPRESSURE_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy";

    public static void applyDefaults(ImageAnalysisConfig config) {
        config.options.insertWithPriority(BACKPRESSURE_STRATEGY, OptionPriority.OPTIONAL, 0);
        config.options.insertWithPriority(IMAGE_QUEUE_DEPTH, OptionPriority.OPTIONAL, 6);
    }
}

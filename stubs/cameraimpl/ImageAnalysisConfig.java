// Stand-in for the camera library's image analysis config.
package cameraimpl;

public final class ImageAnalysisConfig {
    public static final String TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";
    public final OptionsBundle options;

    public ImageAnalysisConfig(OptionsBundle options) {
        this.options = options;
    }
}

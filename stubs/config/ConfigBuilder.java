// Stand-in for the camera library's use case config builder (kind 2: image analysis, kind 3: preview).
package config;

import cameracore.Preview;
import cameraimpl.OptionsBundle;

public final class ConfigBuilder {
    public final OptionsBundle options = new OptionsBundle();

    public ConfigBuilder(int kind) {
    }

    public void setTargetType(int aspectRatio) {
        options.insert("camerax.core.imageOutput.targetAspectRatio", aspectRatio);
    }

    public Preview build() {
        return new Preview(OptionsBundle.from(options));
    }
}

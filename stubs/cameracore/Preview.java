// Stand-in for the camera library's preview use case.
package cameracore;

import cameraimpl.OptionsBundle;
import cameraview.PreviewView;

public final class Preview {
    public final OptionsBundle options;
    public PreviewView surfaceProvider;

    public Preview(OptionsBundle options) {
        this.options = options;
    }

    public void setSurfaceProvider(PreviewView surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}

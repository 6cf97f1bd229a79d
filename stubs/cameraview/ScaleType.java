// Stand-in for the camera library's preview scale types.
package cameraview;

import app.preview.ScaleMode;

public enum ScaleType implements ScaleMode {
    FILL_CENTER, FIT_CENTER
}

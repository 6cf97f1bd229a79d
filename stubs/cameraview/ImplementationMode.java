// Stand-in for the camera library's preview implementation modes.
package cameraview;

public enum ImplementationMode {
    PERFORMANCE, COMPATIBLE
}

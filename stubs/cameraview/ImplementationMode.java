// Stand-in for the camera library's preview implementation mode.
package cameraview;

public enum ImplementationMode {
    COMPATIBLE
}

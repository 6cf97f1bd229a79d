// Stand-in for the camera library's camera info type.
package cameraimpl;

public interface CameraInfo {
}

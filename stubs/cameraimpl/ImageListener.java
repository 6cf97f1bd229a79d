// Stand-in for the camera library's image-available listener.
package cameraimpl;

public interface ImageListener {
    void onImageAvailable(ImageSource reader);
}

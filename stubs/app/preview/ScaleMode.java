// Stand-in for the camera library's scale type as the preview's setter takes it.
package app.preview;

public interface ScaleMode {
}

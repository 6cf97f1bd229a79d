// Stand-in for the measurement library's upload context.
package app.core;

public class UploadContext {
    public UploadContext(UploadController controller) {
    }
}

// Stand-in for the measurement library's upload context.
package app.core;

public class UploadContext {
    public final UploadController controller;

    public UploadContext(UploadController controller) {
        this.controller = controller;
    }
}

// Stand-in for the measurement library's upload scheduler.
package app.core;

public class UploadScheduler {
    public final UploadController controller;

    public UploadScheduler(UploadController controller) {
        this.controller = controller;
    }
}

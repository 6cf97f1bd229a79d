// Stand-in for the measurement library's network checker.
package app.core;

public class NetworkChecker extends UploadComponent {
    public NetworkChecker(UploadController controller, int kind) {
        super(controller);
    }
}

// Stand-in for the measurement library's session manager.
package app.core;

public class SessionManager extends UploadComponent {
    public SessionManager(UploadController controller) {
        super(controller);
    }
}

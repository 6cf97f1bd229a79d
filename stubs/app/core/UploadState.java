// Stand-in for the measurement library's upload state kept in shared preferences.
package app.core;

public class UploadState extends UploadComponent {
    public final PersistedLong firstRunTime;

    public UploadState(UploadController controller) {
        super(controller);
        firstRunTime = new PersistedLong(controller.runtime.context.getSharedPreferences("measurement.prefs", 0), "first_run_time");
    }
}

// Stand-in for the measurement library's app info sent to the service.
package app.core;

public class AppInfo {
    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}

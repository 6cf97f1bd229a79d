// Stand-in for the measurement library's utils; asks Android for the Play services version and API level.
package app.core;

import android.content.pm.PackageManager;
import android.os.Build;
import java.util.Arrays;

public class MeasurementUtils extends Component {
    public MeasurementUtils(Object runtime) {
        super(runtime);
    }

    public int gmsVersion() {
        try {
            return (int) ((MeasurementRuntime) runtime).context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean shouldUploadImmediately(String packageName, String setting) {
        return setting != null && Arrays.asList(setting.split(",")).contains(packageName);
    }

    public int triggerEligibility() {
        return Build.VERSION.SDK_INT >= 30 ? 1 : 0;
    }
}

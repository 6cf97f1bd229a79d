package B2;

import android.content.Intent;
import android.preference.PreferenceManager.OnActivityResultListener;

import channels.PlatformBridge;

/**
 * Reports the result code of the pass-save activity to the Dart side as one method call on the
 * channel; results for other request codes are left to other listeners.
 */
public final class g_2 implements OnActivityResultListener {
    public static final int REQUEST_CODE = 1001;
    public static final String METHOD = "savePassResult";

    private final PlatformBridge channel;

    public g_2(PlatformBridge channel) {
        this.channel = channel;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        channel.invokeMethod(METHOD, resultCode);
        return true;
    }
}

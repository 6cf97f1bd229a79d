// Stand-in for the Play services receiver that waits for the services package to be added.
package Q4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class y_2 extends BroadcastReceiver {
    private final Runnable onAdded;
    public Context b;

    public y_2(Runnable onAdded) {
        this.onAdded = onAdded;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null || !"com.google.android.gms".equals(intent.getData().getSchemeSpecificPart())) return;
        onAdded.run();
        synchronized (this) {
            if (b != null) b.unregisterReceiver(this);
            b = null;
        }
    }
}

// Stand-in for the measurement library's service client: the connected service, calls waiting for it, connect attempts.
package app.core;

import android.content.ComponentName;
import java.util.ArrayList;
import java.util.List;

public class ServiceClient extends Component {
    public Object d0;
    public ComponentName disconnected;
    public int connects;
    public final List<Runnable> pending = new ArrayList<>();

    public ServiceClient(Object runtime) {
        super(runtime);
    }

    public boolean isConnected() {
        return d0 != null;
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo(((MeasurementRuntime) runtime).context.getPackageName());
    }

    public void runOnService(Runnable call) {
        checkOnWorker();
        if (isConnected()) {
            call.run();
        } else {
            pending.add(call);
            connect();
        }
    }

    public void connect() {
        checkOnWorker();
        if (!isConnected()) connects++;
    }

    public void onServiceDisconnected(ComponentName name) {
        checkOnWorker();
        d0 = null;
        disconnected = name;
    }
}

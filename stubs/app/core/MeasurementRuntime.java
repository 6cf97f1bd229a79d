// Stand-in for the measurement library's runtime: context, worker, logger, state, config and its components.
package app.core;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import java.time.Clock;

public class MeasurementRuntime {
    public final Context context;
    public WorkerThread worker = new WorkerThread(workerLooper());
    public Logger logger = new Logger();
    public final MeasurementConfig config = new MeasurementConfig();
    public final Clock clock = Clock.systemUTC();
    public final PersistedState state = new PersistedState(this);
    public final Frontend frontend = new Frontend(this);
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public ScheduledTask batchScheduler = new ScheduledTask(worker);
    public ServiceClient client = new ServiceClient(this);

    public MeasurementRuntime(Context context) {
        this.context = context;
        for (Component c : new Component[] {state, frontend, utils, client}) c.initialize();
    }

    private static Looper workerLooper() {
        HandlerThread thread = new HandlerThread("measurement-worker");
        thread.start();
        return thread.getLooper();
    }

    public ServiceClient serviceClient() {
        return client;
    }

    public static void ensureComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void ensurePresent(Object component) {
        ensureComponent(component);
    }

    public static void ensureInitialized(Component component) {
        ensureComponent(component);
        if (!component.initialized) throw new IllegalStateException("Component not initialized: " + component.getClass());
    }

    public static void ensureActive(Component component) {
        ensureInitialized(component);
    }
}

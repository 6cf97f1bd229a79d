// Stand-in for the measurement library's upload controller: its components, readiness and queue runs.
package app.core;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicBoolean;

public class UploadController {
    public final MeasurementRuntime runtime;
    public final int expectedComponents;
    public int initializedComponents, queueRuns;
    public final AtomicBoolean ready = new AtomicBoolean();
    public ConfigStore configStore = new ConfigStore();
    public UploadContext uploadContext;
    public MeasurementDatabase database;
    public UploadState uploadState;
    public EventAggregator aggregator;
    public NetworkChecker networkChecker;
    public SessionManager sessionManager;
    public UploadScheduler uploadScheduler;

    public UploadController(MeasurementRuntime runtime, int expectedComponents) {
        this.runtime = runtime;
        this.expectedComponents = expectedComponents;
    }

    public WorkerThread worker() {
        return runtime.worker;
    }

    public MeasurementConfig config() {
        return runtime.config;
    }

    public Logger logger() {
        return runtime.logger;
    }

    public Clock clock() {
        return runtime.clock;
    }

    public static void ensureInitialized(Component component) {
        MeasurementRuntime.ensureInitialized(component);
    }

    public void checkReady() {
        if (!ready.get()) throw new IllegalStateException("UploadController is not initialized");
    }

    public void processQueue() {
        worker().checkOnWorker();
        queueRuns++;
    }
}

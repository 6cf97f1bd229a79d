// Stand-in for the measurement library's base component: a runtime, an initialised flag and the worker check.
package app.core;

public class Component {
    public Object runtime;
    public boolean initialized;

    public Component(Object runtime) {
        this.runtime = runtime;
    }

    public void initialize() {
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public void checkOnWorker() {
        ((MeasurementRuntime) runtime).worker.checkOnWorker();
    }
}

// Stand-in for the measurement library's activity lifecycle callbacks.
package app.core;

public class LifecycleCallbacks {
    public final Object tracker;

    public LifecycleCallbacks(Object tracker) {
        this.tracker = tracker;
    }
}

// Stand-in for the measurement library's going-to-background event.
package app.core;

public class BackgroundTransition {
    public final LifecycleCallbacks callbacks;
    public final long elapsedMillis;
    public final Long timestampMillis;

    public BackgroundTransition(LifecycleCallbacks callbacks, long elapsedMillis, Long timestampMillis) {
        this.callbacks = callbacks;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}

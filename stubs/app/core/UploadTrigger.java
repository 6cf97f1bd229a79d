// Stand-in for the measurement library's batch-upload trigger.
package app.core;

public class UploadTrigger {
    public final Object runtime;

    public UploadTrigger(Object runtime) {
        this.runtime = runtime;
    }
}

// Stand-in for the transport runtime's uploader step that resets the client metrics.
package scheduling;

import eventstore.MetricsLoader;

public class MetricsUploader {
    public final MetricsLoader store;

    public MetricsUploader(MetricsLoader store) {
        this.store = store;
    }
}

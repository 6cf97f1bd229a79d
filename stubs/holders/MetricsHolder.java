// Stand-in for the transport runtime's client metrics.
package holders;

import java.util.List;

public class MetricsHolder {
    public Object timeWindow;
    public List<Object> entries;
    public Object globals;
    public String label;

    public static class SourceMetrics {
        public final String logSource;
        public final List<Object> dropped;

        public SourceMetrics(String logSource, List<Object> dropped) {
            this.logSource = logSource;
            this.dropped = dropped;
        }
    }

    public static class Dropped {
        public final int reason;
        public final long count;

        public Dropped(int reason, long count) {
            this.reason = reason;
            this.count = count;
        }
    }
}

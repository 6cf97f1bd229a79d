// Stand-in for the measurement library's event aggregator.
package app.core;

public class EventAggregator extends UploadComponent {
    public EventAggregator(UploadController controller) {
        super(controller);
    }
}

// Stand-in for the measurement library's engagement tracker.
package app.core;

public class EngagementTracker extends Component {
    public boolean inBackground;
    public final EngagementTimer timer;

    public EngagementTracker(MeasurementRuntime runtime) {
        super(runtime);
        timer = new EngagementTimer(runtime.worker);
    }
}

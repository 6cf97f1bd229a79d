// Stand-in for the measurement library's conditional user property (X app id, Z property).
package G3;

public class e {
    public final String X;
    public final X1_2 Z;
    public final v_2 expiredEvent;

    public e(String appId, String origin, X1_2 property, long creationTimestamp, boolean active, String triggerEventName,
            v_2 timedOutEvent, long triggerTimeout, v_2 triggeredEvent, long timeToLive, v_2 expiredEvent) {
        X = appId;
        Z = property;
        this.expiredEvent = expiredEvent;
    }
}

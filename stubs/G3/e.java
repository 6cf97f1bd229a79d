// Stand-in for the measurement library's conditional user property (X app id, Y origin, Z property).
package G3;

public class e {
    public final String X, Y, triggerEventName;
    public final X1_2 Z;
    public final long creationTimestamp, triggerTimeout, timeToLive;
    public final boolean active;
    public final v_2 triggeredEvent, timedOutEvent, expiredEvent;

    public e(String appId, String origin, X1_2 property, long creationTimestamp, boolean active, String triggerEventName,
            v_2 timedOutEvent, long triggerTimeout, v_2 triggeredEvent, long timeToLive, v_2 expiredEvent) {
        X = appId;
        Y = origin;
        Z = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}

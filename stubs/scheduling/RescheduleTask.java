// Stand-in for the transport runtime's task that reschedules every transport with events.
package scheduling;

import eventstore.EventCleaner;

public class RescheduleTask {
    public final EventCleaner eventStore;
    public final WorkScheduler scheduler;

    public RescheduleTask(EventCleaner eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}

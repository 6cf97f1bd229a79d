// Stand-in for the transport runtime's work scheduler.
package scheduling;

import transport.TransportTarget;

public interface WorkScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}

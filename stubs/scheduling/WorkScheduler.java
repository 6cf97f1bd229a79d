// Stand-in for the transport runtime's work scheduler: records each request it is given.
package scheduling;

import java.util.ArrayList;
import java.util.List;
import transport.TransportTarget;

public class WorkScheduler {
    public final List<String> scheduled = new ArrayList<>();

    public void schedule(TransportTarget target, int attempt, boolean force) {
        scheduled.add(target.name + " " + attempt + " " + force);
    }
}

// Stand-in for the measurement library's frontend: its pending task and the threads its tasks ran on.
package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Frontend extends Component {
    public ScheduledTask pendingTask;
    public final BlockingQueue<Thread> taskThreads = new LinkedBlockingQueue<>();

    public Frontend(Object runtime) {
        super(runtime);
    }
}

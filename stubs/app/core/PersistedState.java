// Stand-in for the measurement library's persisted state.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class PersistedState extends Component {
    public final AtomicBoolean backgrounded = new AtomicBoolean();

    public PersistedState(Object runtime) {
        super(runtime);
    }
}

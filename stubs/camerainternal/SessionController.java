// Stand-in for the camera library's capture session holder: its executor and its pending and applied configs.
package camerainternal;

import java.util.concurrent.Executor;

public final class SessionController {
    public final Executor executor;
    public Object sessionConfig;
    public Object appliedConfig;

    public SessionController(Executor executor) {
        this.executor = executor;
    }
}

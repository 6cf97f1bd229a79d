// Stand-in for the measurement library's scope that hands out its worker.
package G3;

import app.core.WorkerThread;

public interface F0_2 {
    void f();

    WorkerThread c();
}

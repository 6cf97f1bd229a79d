// Stand-in for the task library's task.
package L3;

import java.util.concurrent.Executor;

public abstract class h_2 {
    public abstract void a(Executor executor, d_2 listener);

    public abstract void b(Executor executor, e_2 listener);

    public abstract Exception c();

    public abstract Object d();
}

// Stand-in for the task library's listener entry: cancel (0), failure (1), success (2) or success continuation (3).
package L3;

import app.task.TaskRunnable;
import java.util.concurrent.Executor;

public final class m_2 implements b_2, d_2, e_2 {
    final int W;
    public final Executor X;
    public final Object Y;
    public Object d0;
    public final o_2 Z;

    public m_2(Executor executor, b_2 listener) {
        this(0, executor, listener, null);
    }

    public m_2(int role, Executor executor, Object listener, o_2 next) {
        W = role;
        X = executor;
        d0 = listener;
        Y = role == 3 ? listener : this;
        Z = next;
    }

    void a(o_2 task) {
        boolean ok;
        synchronized (task) {
            ok = !task.canceled && task.failure == null;
        }
        if (W == 3) X.execute(new TaskRunnable(13, task, this));
        else if (W == 1 && !ok && !task.canceled) X.execute(new TaskRunnable(12, task, this));
        else if (W == 2 && ok) X.execute(() -> ((e_2) d0).r(task.d()));
        else if (W == 0 && task.canceled) X.execute(() -> ((b_2) d0).b());
    }

    @Override
    public void b() {
        Z.p();
    }

    @Override
    public void w(Exception e) {
        Z.m(e);
    }

    @Override
    public void r(Object value) {
        Z.n(value);
    }
}

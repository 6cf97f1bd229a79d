// Stand-in for the task library's completable task.
package L3;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class o_2 extends h_2 {
    public final n_2 b = new n_2();
    boolean done;
    boolean canceled;
    Object result;
    Exception failure;

    @Override
    public void a(Executor executor, d_2 listener) {
        b.o(new m_2(1, executor, listener, null));
        q();
    }

    @Override
    public void b(Executor executor, e_2 listener) {
        b.o(new m_2(2, executor, listener, null));
        q();
    }

    @Override
    public synchronized Exception c() {
        return failure;
    }

    @Override
    public synchronized Object d() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new CancellationException("Task is already canceled.");
        if (failure != null) throw new f_2(failure);
        return result;
    }

    /**
     * This stub accepts a null exception in m, which ends the task as a success with a null
     * result; the library's task rejects a null exception.
     */
    public boolean m(Exception e) {
        return finish(null, e, false);
    }

    public boolean n(Object value) {
        return finish(value, null, false);
    }

    public boolean p() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            if (done) return false;
            done = true;
            result = value;
            failure = e;
            canceled = cancel;
        }
        q();
        return true;
    }

    public void q() {
        synchronized (this) {
            if (!done) return;
        }
        for (m_2 entry; (entry = b.p()) != null; ) entry.a(this);
    }
}

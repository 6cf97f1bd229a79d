// Stand-in for a kind-switched helper: 5 ends the wait for a services update, 19 is a to-string value holder, 0 is an API descriptor.
package e1;

public final class A_2 implements Runnable {
    public Object Y;
    public Object Z;
    private Object d0;

    public A_2(int kind, Object owner, Object dialog) {
        Y = owner;
        d0 = dialog;
    }

    public A_2(int kind, boolean flag) {
    }

    @Override
    public void run() {
        f3.j_2 lifecycle = (f3.j_2) ((app.task.TaskRunnable) Y).target;
        lifecycle.Z.set(null);
        lifecycle.g0.n0.sendMessage(lifecycle.g0.n0.obtainMessage(3));
        if (((android.app.Dialog) d0).isShowing()) ((android.app.Dialog) d0).dismiss();
    }
}

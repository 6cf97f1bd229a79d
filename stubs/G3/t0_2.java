// Stand-in for the measurement library's runtime under its short name: the runtime plus its measurement parts.
package G3;

import android.content.Context;

import app.core.Component;
import app.core.MeasurementRuntime;
import app.core.WorkerThread;

public class t0_2 extends MeasurementRuntime implements F0_2 {
    public final W_2 f0 = new W_2();
    public final h0_2 e0 = new h0_2(this);
    public final a2_2 i0 = new a2_2(this);
    public final b1_2 m0 = new b1_2(this);
    public final M_2 idInfo = new M_2();
    public Boolean enabled;

    public t0_2(Context context) {
        super(context);
        logger = f0;
        client = new w1_2(this);
        for (Component c : new Component[] {e0, i0, m0, client}) c.initialize();
    }

    public static void l(Object component) {
        ensureComponent(component);
    }

    public static void j(Component component) {
        ensureInitialized(component);
    }

    public static void k(Component component) {
        ensureActive(component);
    }

    public boolean b() {
        return enabled == null || enabled;
    }

    public w1_2 o() {
        return (w1_2) client;
    }

    public M_2 q() {
        return idInfo;
    }

    @Override
    public void f() {
        ensureComponent(worker);
    }

    @Override
    public WorkerThread c() {
        return worker;
    }
}

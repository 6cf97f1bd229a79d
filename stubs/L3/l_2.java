// Stand-in for the task library's continuation listener: runs Z on the finished task and completes d0.
package L3;

public final class l_2 implements b_2, d_2, e_2 {
    public final a_2 Z;
    public final o_2 d0;

    public l_2(a_2 continuation, o_2 next) {
        Z = continuation;
        d0 = next;
    }

    @Override
    public void b() {
        d0.p();
    }

    @Override
    public void w(Exception e) {
        d0.m(e);
    }

    @Override
    public void r(Object value) {
        d0.n(value);
    }
}

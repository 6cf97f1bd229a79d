// Stand-in for a Play services messenger IPC request: its id and the task it completes.
package c3;

public final class l_2 {
    public final int a;
    public final L3.o_2 Z = new L3.o_2();

    public l_2(int requestId) {
        a = requestId;
    }

    public void b(Q4.v_2 failure) {
        Z.m(failure);
    }
}

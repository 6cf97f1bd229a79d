// Stand-in for the Play services RPC call awaiting its response; its task completes once.
package app.rpc;

public final class PendingCall {
    public final L3.o_2 task = new L3.o_2();

    public boolean trySetError(Exception error) {
        return task.m(error);
    }
}

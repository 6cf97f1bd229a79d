// Stand-in for the Play services messenger IPC connection: pending requests by id; state 2 connected, 3 idle.
package c3;

import android.util.SparseArray;

public final class k_2 {
    public final SparseArray<l_2> e0 = new SparseArray<>();
    public int X = 2;

    public synchronized void c() {
        if (X == 2 && e0.size() == 0) X = 3;
    }
}

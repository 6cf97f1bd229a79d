// Stand-in for the task library's listener queue.
package L3;

import java.util.ArrayDeque;

public final class n_2 {
    private final ArrayDeque<m_2> entries = new ArrayDeque<>();

    public synchronized void o(m_2 entry) {
        entries.add(entry);
    }

    synchronized m_2 p() {
        return entries.poll();
    }
}

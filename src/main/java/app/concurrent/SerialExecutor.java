package app.concurrent;

import java.util.ArrayDeque;

/** Queue drained by DispatchRunnable mode 1; workerState 1 is idle, 4 a running drain. */
public final class SerialExecutor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerState = 1;
    public long runCount;
}

// Stand-in for the camera library's async function that wraps a step's result in a future.
package tasks;

import app.task.TaskFuture;
import concurrent.CallbackFuture;

public final class Mapper {
    private final ChainBuilder step;

    public Mapper(int kind, ChainBuilder step) {
        this.step = step;
    }

    public TaskFuture apply(Object input) {
        CallbackFuture future = new CallbackFuture();
        future.set(step.apply(input));
        return future;
    }
}

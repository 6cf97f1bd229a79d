// Stand-in for the camera library's future utilities.
package futures;

import java.util.concurrent.Executor;

import app.task.TaskFuture;
import tasks.Mapper;

public final class Futures {
    public static ChainedFuture transformAsync(TaskFuture input, Mapper function, Executor executor) {
        return new ChainedFuture(input, function, executor);
    }
}

// Stand-in for the camera library's future chained onto another through an async function.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.task.TaskFuture;
import concurrent.CallbackFuture;
import executor.CameraXExecutors;
import tasks.Mapper;

public final class ChainedFuture extends CallbackFuture {
    /**
     * Cancelling this future here does not cancel the input or the chained future. The camera
     * library's chained future passes cancellation on to them.
     */
    public ChainedFuture(TaskFuture input, Mapper function, Executor executor) {
        input.execute(() -> {
            try {
                TaskFuture next = function.apply(input.get());
                next.execute(() -> copy(next), CameraXExecutors.directExecutor());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Exception e) {
                setException(e);
            }
        }, executor);
    }

    private void copy(TaskFuture from) {
        try {
            set(from.get());
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Exception e) {
            setException(e);
        }
    }
}

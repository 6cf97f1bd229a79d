/*
 * Adds one method to the raw Future type, taking a Runnable and an Executor.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface TaskFuture extends Future {
   void execute(Runnable listener, Executor executor);
}

// Stand-in for the futures helper that reads a finished future without interruption.
package z;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class d_2 {
    public static Object j(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}

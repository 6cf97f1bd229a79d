// Stand-in for the coroutine exception handler: hands the failure to the thread's uncaught-exception handler.
package o6;

public final class u {
    public static void f(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}

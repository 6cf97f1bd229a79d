// Stand-in for the measurement library's frontend task: records the thread it runs on.
package app.core;

public class FrontendTask implements Runnable {
    private final Frontend frontend;

    public FrontendTask(Frontend frontend, int mode) {
        this.frontend = frontend;
    }

    @Override
    public void run() {
        frontend.taskThreads.add(Thread.currentThread());
    }
}

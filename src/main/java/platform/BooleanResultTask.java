package platform;

import channel.CallResult;

/** Replies the boolean it was given when run. */
public final class BooleanResultTask implements Runnable {
    private final CallResult result;
    private final boolean value;

    public BooleanResultTask(CallResult result, boolean value) {
        this.result = result;
        this.value = value;
    }

    @Override
    public void run() {
        result.success(value);
    }
}

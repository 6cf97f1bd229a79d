package A5;

import L3.d_2;

import channel.CallResult;

/** Kind 2 is a task failure listener that replies false on the call's result. */
public final class h_2 implements d_2 {
    private final Object target;
    private final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void w(Exception e) {
        if (kind == 2) {
            ((CallResult) target).success(false);
        }
    }
}
